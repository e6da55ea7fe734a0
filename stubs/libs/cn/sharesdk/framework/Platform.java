/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework): the share service is not rebuilt; the app
 * only names this type in its share callback.
 */
package cn.sharesdk.framework;

public abstract class Platform {
}
