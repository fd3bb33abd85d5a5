/*
 * Tree node data holding one public name field with a preset default.
 */
package com.calbero.huigeek.ui.widget.multileveltree;

public class FileNode {

    public String name = "666";

}
