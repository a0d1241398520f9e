/*
 * Declares a yes-or-no test that an implementer applies to an integer code.
 */
package uk.co.ixtaza.mtmtwb.help;

public interface Acceptor {
	public boolean accept(int code);
}
