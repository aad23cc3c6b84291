/*
 * Carries one scalar value from the tokenizer, with whether it was plain and a style character;
 * the zero character means no style, and toString prints it as empty quotes.
 */
package com.esotericsoftware.yamlbeans.tokenizer;

public class ScalarToken extends Token {
	private String value;
	private boolean plain;
	private char style;

	public ScalarToken (String value, boolean plain) {
		this(value, plain, '\0');
	}

	public ScalarToken (String value, boolean plain, char style) {
		super(TokenType.SCALAR);
		this.value = value;
		this.plain = plain;
		this.style = style;
	}

	public boolean getPlain () {
		return plain;
	}

	public char getStyle () {
		return style;
	}

	public String getValue () {
		return value;
	}

	public String toString () {
		return "<" + type + " value='" + value + "' plain='" + plain + "' style='" + (style == 0 ? "" : style) + "'>";
	}
}
