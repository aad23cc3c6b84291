package com.esotericsoftware.yamlbeans.scalar;

import com.esotericsoftware.yamlbeans.YamlException;

/**
 * Interface for serializing and deserializing scalar objects.
 */
public interface ScalarSerializer<T> {
	/**
	 * Produces the scalar text for the object; read must be able to turn that text back into an
	 * equal value.
	 */
	public String write (T object) throws YamlException;

	public T read (String value) throws YamlException;
}
