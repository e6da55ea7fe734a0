/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.obterel.tami.data.model;

public final class Data {

}
