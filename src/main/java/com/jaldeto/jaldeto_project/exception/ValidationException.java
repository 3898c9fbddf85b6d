package com.jaldeto.jaldeto_project.exception;

/**
 * Unchecked, so callers need not declare it; the message goes to RuntimeException.
 */
public class ValidationException extends RuntimeException {
	/**
	 * Serial version for serialization
	 */
	private static final long serialVersionUID = 1L;
	
	// Constructor is a specific method within a class that is constructing an instance of that class.
	// parameterized constructor
	public ValidationException(String message) {
		super(message);
	}

}
