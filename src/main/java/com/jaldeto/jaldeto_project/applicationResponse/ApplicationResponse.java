package com.jaldeto.jaldeto_project.applicationResponse;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of every endpoint's answer: status is true on success and false on error, with a message
 * and, on success, the data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApplicationResponse<T> {

    private boolean status;
    private String message;
    private T data;

    public static <T> ApplicationResponse<T> success(String message, T data) {
        return new ApplicationResponse<>(true, message, data);
    }

    public static <T> ApplicationResponse<T> error(String message) {
        return new ApplicationResponse<>(false, message, null);
    }
}
