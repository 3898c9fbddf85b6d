/*
 * Handles sign-up, login and token-based user lookups. register and authenticate both end by
 * asking JwtService for a token for the user. getDetails and getPassDetails go the other way,
 * reading the subject claim from a token's payload and loading the user with that email.
 * checkEmail and checkMobile tell whether a value is still free. Failures mostly come back as
 * error ApplicationResponses, but register lets its validators' exceptions through and
 * getPassDetails throws.
 */
package com.jaldeto.jaldeto_project.authentication;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.password.PasswordDto;
import com.jaldeto.jaldeto_project.security.JwtService;
import com.jaldeto.jaldeto_project.user.JaldetoUserValidation;
import com.jaldeto.jaldeto_project.user.Role;
import com.jaldeto.jaldeto_project.user.User;
import com.jaldeto.jaldeto_project.user.UserDao;
import com.jaldeto.jaldeto_project.user.UserValidation;

import java.util.Base64;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.json.JSONObject;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class AuthenticationServiceImpl implements AuthenticationService {

    private final JwtService jwtService;
    private final PasswordEncoder encoder;
    private final AuthenticationManager authenticationManager;
    private final UserDao userDao;
    private final JaldetoUserValidation jaldetoUserValidation;
    private final UserValidation userValidation;

    /**
     * Checks run in order: request validation, email not yet used, mobile not yet used, then
     * JaldetoUserValidation; exceptions from the two validators are not caught here. Each new user
     * is saved with role ADMIN, status true and the password passed through the PasswordEncoder.
     */
    @Override
    public ApplicationResponse<AuthenticationResponse> register(UserResponse response) {
        // Validate the user registration request
        userValidation.validationRequest(response);

        // Check if the email is already registered
        Optional<User> optional = userDao.findByEmail(response.getEmail());
        // A taken email or mobile is returned as an error response rather than thrown.
        if (optional.isPresent()) {
            return ApplicationResponse.error("This email id is already present");
        }

        // Check if the mobile number is already registered
        Optional<User> mobile = userDao.findByMobile(response.getMobile());
        if (mobile.isPresent()) {
            return ApplicationResponse.error("This mobile number is already present");
        }

        // Validate the request
        jaldetoUserValidation.validateRequest(response);

        // Build the user entity
        User user = User.builder()
                .firstname(response.getFirstname())
                .email(response.getEmail())
                .mobile(response.getMobile())
                .role(Role.ADMIN)
                .password(encoder.encode(response.getPassword()))
                .status(true)
                .loginid(response.getLoginid())
                .build();

        // Save the user
        userDao.save(user);

        // Generate JWT token
        String jwtToken = jwtService.generateToken(user);

        // Return success response with the token
        AuthenticationResponse authResponse = AuthenticationResponse.builder()
                .token(jwtToken)
                .build();

        // The response carries a token for the new user, generated right after the save.
        return ApplicationResponse.success("User registered successfully", authResponse);
    }

    /**
     * The email field doubles as the login identifier. A value containing "@" or the text "admin"
     * is looked up as an email, so "superadmin" goes that way too; anything else, such as EMP001,
     * is looked up as a login code. Either way the password is checked against the user's email,
     * and a token is returned only if the AuthenticationManager accepts it.
     */
    @Override
    public ApplicationResponse<AuthenticationResponse> authenticate(UserResponse response) {
        try {
            User user = null;

            // The identifier field may hold an email or an empcode
            if (response.getEmail() != null && !response.getEmail().isEmpty()) {
                // Identifiers containing "@" or "admin" are treated as email
                if (response.getEmail().contains("@") || response.getEmail().contains("admin")) {
                    // Try to find user by email
                    user = userDao.findByEmail(response.getEmail())
                            .orElseThrow(() -> new UsernameNotFoundException("User not found with email: " + response.getEmail()));
                } else {
                    // Try to find user by empcode
                    user = userDao.findByLoginCode(response.getEmail())
                            .orElse(null);

                    // The login-code lookup yields null instead of throwing, so an unknown code
                    // gets its own error message here.
                    if (user == null) {
                        return ApplicationResponse.error("User not found with empcode: " + response.getEmail());

                    } else if (user.getEmail() == null || user.getEmail().isEmpty()) {
                        // Authentication is done by email, so a user found by code but without an
                        // email cannot log in.
                        return ApplicationResponse.error("User found with empcode but no email available for authentication.");
                    }
                }

                // Perform authentication using email and password
                authenticationManager.authenticate(
                        new UsernamePasswordAuthenticationToken(
                                user.getEmail(),  // Use email for authentication
                                response.getPassword()
                        )
                );

                // Generate JWT token
                String jwtToken = jwtService.generateToken(user);

                // Return success response with the token
                AuthenticationResponse authResponse = AuthenticationResponse.builder()
                        .token(jwtToken)
                        .build();

                return ApplicationResponse.success("Authentication successful", authResponse);
            } else {
                // A null or empty identifier ends here without touching the database.
                return ApplicationResponse.error("Invalid login request: no identifier provided");
            }

        } catch (UsernameNotFoundException ex) {
            // An unknown email from the orElseThrow above lands here, with its message included.
            return ApplicationResponse.error("Authentication failed: " + ex.getMessage());
        } catch (BadCredentialsException ex) {
            // A wrong password is reported without the exception's own message.
            return ApplicationResponse.error("Authentication failed: invalid credentials");
        } catch (IllegalStateException ex) {
            return ApplicationResponse.error("Authentication failed: " + ex.getMessage());
        } catch (Exception ex) {
            return ApplicationResponse.error("An unexpected error occurred during authentication: " + ex.getMessage());
        }
    }



    /**
     * Reads the token's payload without going through JwtService, then returns the matching user's
     * id, login id, email, first name, mobile and role; the password is not copied.
     */
    @Override
    public ApplicationResponse<UserResponse> getDetails(String authorization) {
        try {
            // Decode the JWT payload to read the subject (email)
            String bearer = authorization.substring(authorization.indexOf(".")+1);
            // Keeps the payload segment, "bbb" in the example; a header with fewer than two dots
            // makes substring throw, which the catch turns into an error response.
            String bearers = bearer.substring(0,bearer.indexOf("."));

            // JWT segments use the URL-safe Base64 alphabet, so the URL decoder is needed; the
            // plain decoder rejects "-" and "_".
            Base64.Decoder decoder = Base64.getUrlDecoder();
            String token = new String(decoder.decode(bearers));
            JSONObject jsonObject = new JSONObject(token);
            // The subject claim holds the email used to find the user; a payload without "sub"
            // makes getString throw.
            String userName = jsonObject.getString("sub");
            Optional<User> creator = userDao.findByEmail(userName);

            if (creator.isPresent()) {
                User user = creator.get();
                UserResponse res = new UserResponse();
                res.setId(user.getId());
                res.setLoginid(user.getLoginid());
                res.setEmail(user.getEmail());
                res.setFirstname(user.getFirstname());
                res.setMobile(user.getMobile());
                res.setRole(user.getRole());
                return ApplicationResponse.success("User details retrieved successfully", res);
            } else {
                return ApplicationResponse.error("Error: User not found.");
            }
        } catch (Exception e) {
            return ApplicationResponse.error("Error processing request: " + e.getMessage());
        }
    }
    /**
     * Works as an availability check: an existing user is an error, while no user gives success
     * with an empty Optional.
     */
    @Override
    public ApplicationResponse<Optional<User>> checkEmail(String email){
            try {
                Optional<User> optional = userDao.findByEmail(email);

                if(optional.isPresent()){
                    return ApplicationResponse.error("This Email id is already present");

                }
                return ApplicationResponse.success("This Email id is available", optional);
            }catch (Exception e){
                // Any lookup failure is reported with this fixed text, dropping the exception's
                // message.
                return ApplicationResponse.error("Error: Email not found");

            }
    }

    /**
     * Same availability logic as checkEmail, keyed on the mobile number.
     */
    @Override
    public ApplicationResponse<Optional<User>> checkMobile(Long mobile){
        try {
            System.out.println("1");
            Optional<User> optional = userDao.findByMobile(mobile);
            System.out.println("12");

            if(optional.isPresent()){
                System.out.println("13");

                return ApplicationResponse.error("This mobile number already present");
            }
            System.out.println("14");

            return ApplicationResponse.success("This mobile number is available", optional);
        }catch (Exception e){
            return ApplicationResponse.error("Error: mobile number not found");
        }
    }

    /**
     * Decodes the token exactly as getDetails does but without a try, so a malformed header or an
     * unknown user reaches the caller as an exception.
     */
    @Override
    public PasswordDto getPassDetails(String authorization){
        String bearer = authorization.substring(authorization.indexOf(".")+1);
        String bearers = bearer.substring(0,bearer.indexOf("."));

        Base64.Decoder decoder = Base64.getUrlDecoder();
        String token = new String(decoder.decode(bearers));
        JSONObject jsonObject = new JSONObject(token);
        String userName = jsonObject.getString("sub");
        Optional<User> creator = userDao.findByEmail(userName);

        if (creator.isPresent()) {
            PasswordDto res = new PasswordDto();
            User user = creator.get();
            res.setId(user.getId());
            res.setEmail(user.getEmail());
            // oldPassword is filled with the password value stored on the user.
            res.setOldPassword(user.getPassword());
            return res;
        }else{
            throw new RuntimeException("Error: User not found");
        }
    }
}
