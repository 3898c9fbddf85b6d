/*
 * Used both as the change-password request body and as the stored details from getPassDetails,
 * where oldPassword holds the encoded password and id or email locate the user.
 */
package com.jaldeto.jaldeto_project.password;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PasswordDto {
	private Long id;
	private String email;
	private String oldPassword;
	private String newPassword;
	private String reenterPassword;
}
