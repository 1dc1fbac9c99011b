/*
 * Empty interface declaring no methods; implementers take on no contract.
 */
package com.belrero.window;

public interface ThemeProvider {
}
