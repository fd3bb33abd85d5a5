/*
 * Callback contract that receives a FileNode together with an int position.
 */
package com.calbero.huigeek.ui.widget.multileveltree;

public abstract interface OnTreeNodeClickListener {
    public abstract void onClick(FileNode node, int position);
}
