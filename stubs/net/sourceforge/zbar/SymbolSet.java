/*
 * Stand-in for ZBar's SymbolSet (ZBar's Android library is not served here): the symbols of one
 * scan.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;

public class SymbolSet extends ArrayList<Symbol> {

	private static final long serialVersionUID = 1L;
}
