/*
 * Builds the security filter chain for a stateless, token-based API: the JWT filter runs ahead of
 * Spring's username/password filter, the injected AuthenticationProvider checks credentials, and
 * no HTTP session is kept between requests. When a request is not authenticated, the
 * authenticationEntryPoint bean writes a 401 error response.
 */
package com.jaldeto.jaldeto_project.security;

import jakarta.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration
@EnableWebSecurity
@RequiredArgsConstructor
public class SecurityConfig {

    /**
     * Both fields are final, so the Lombok constructor receives them and Spring injects them
     * through it.
     */
    private final JwtAuthonticationFilter jwtAuthFilter;
    private final AuthenticationProvider authenticationProvider;

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // addFilterBefore places jwtAuthFilter earlier in the chain than
        // UsernamePasswordAuthenticationFilter. Because STATELESS keeps no session, nothing
        // carries over between requests, so each request must bring its own token for that filter
        // to check.
        http
                .cors().and()
                .authorizeRequests(authorizeRequests ->
                        authorizeRequests
                                .requestMatchers(HttpMethod.PUT)
                                .permitAll()
                                .anyRequest()
                                .authenticated()
                )
                .exceptionHandling().authenticationEntryPoint(authenticationEntryPoint()).and()
                .csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authenticationProvider(authenticationProvider)
                .addFilterBefore(jwtAuthFilter, UsernamePasswordAuthenticationFilter.class);
        return http.build();
    }

    @Bean
    public AuthenticationEntryPoint authenticationEntryPoint() {

        // Both branches reply with status 401 through sendError, and only the message text
        // differs.
        return (request, response, authException) -> {
            if (authException != null) {
                // Missing or invalid token
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Token is invalid or missing");
            } else {
                // Handle other authentication failures
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Authentication failed");
            }
        };

    }

}
