/*
 * Stand-in for DialogX's MIUI style (com.kongzue.dialogx.style.MIUIStyle), which no registry serves:
 * a DialogXStyle that draws the dialogs with the Material style served with DialogX.
 */
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {
}
