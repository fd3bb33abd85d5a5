/*
 * Callback contract that receives a FileNode together with a checked flag.
 */
package com.calbero.huigeek.ui.widget.multileveltree;

public abstract interface OnTreeNodeCheckListener {
    public abstract void onCheck(FileNode node, boolean checked);
}
