package com.jaldeto.jaldeto_project.utils;

import java.io.IOException;
import java.nio.file.Files;

import org.springframework.core.io.ClassPathResource;

public class ImageUtil {
    public static byte[] getDefaultProfileImage() {
        try {
            // Load the default profile image from resources
            ClassPathResource resource = new ClassPathResource("static/images/default-profile.png");
            // getFile() needs the resource to be a plain file on disk. When it isn't, the
            // resulting IOException is rethrown unchecked.
            return Files.readAllBytes(resource.getFile().toPath());
        } catch (IOException e) {
            throw new RuntimeException("Failed to load default profile image", e);
        }
    }
}
