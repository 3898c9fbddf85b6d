package com.jaldeto.jaldeto_project.utils;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.core.io.ClassPathResource;

public class ImageUtil {
    public static byte[] getDefaultProfileImage() {
        try {
            // Load the default profile image from resources
            ClassPathResource resource = new ClassPathResource("static/images/default-profile.png");
            // Read as a stream, which works from a folder and from inside the packaged jar alike.
            try (InputStream in = resource.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load default profile image", e);
        }
    }
}
