/*
 * Starts the Spring Boot application; component scanning from this package picks up the account
 * classes in its subpackage.
 */
package com.jaldeto.jaldeto_project;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class JaldetoProjectApplication {

	public static void main(String[] args) {
		SpringApplication.run(JaldetoProjectApplication.class, args);
	}

}
