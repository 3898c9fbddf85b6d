/*
 * Checks that the default profile image can be read from inside a jar. The test copies the PNG
 * from the resources folder into a temporary jar and makes that jar's class loader the thread's
 * context loader. It then compares the bytes `ImageUtil` returns with the original file.
 */
package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.jaldeto.jaldeto_project.utils.ImageUtil;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageUtilTest {

    /** The image is read from a jar on the class path, as when the application runs as java -jar. */
    @Test
    void defaultProfileImageLoadsFromAJar(@TempDir Path dir) throws Exception {
        byte[] png = Files.readAllBytes(Path.of("src/main/resources/static/images/default-profile.png"));
        Path jar = dir.resolve("app.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry("static/images/default-profile.png"));
            out.write(png);
        }
        Thread thread = Thread.currentThread();
        ClassLoader original = thread.getContextClassLoader();
        // With a null parent, this loader cannot see the build output's resources, so the image it
        // offers can only come from the temporary jar.
        try (URLClassLoader jarLoader = new URLClassLoader(new URL[] { jar.toUri().toURL() }, null)) {
            thread.setContextClassLoader(jarLoader);
            assertThat(ImageUtil.getDefaultProfileImage()).isEqualTo(png);
        } finally {
            // The original loader is restored in finally, even when the assertion fails, so the
            // jar's loader does not stay on the thread for later tests.
            thread.setContextClassLoader(original);
        }
    }
}
