package com.jaldeto.jaldeto_project.imageUpload;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stores uploads in a folder on this machine (jaldeto.upload.dir), which stands in for the remote
 * file storage that the returned URLs name.
 */
@Service
public class LocalFileService implements FileService {

  @Value("${jaldeto.upload.dir}")
  private String uploadDir;

  @Override
  public void upload(String path, MultipartFile file) {
    try {
      Path target = resolve(path);
      Files.createDirectories(target.getParent());
      file.transferTo(target);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void delete(String filePath) {
    try {
      Files.deleteIfExists(resolve(filePath));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Path resolve(String path) {
    return Paths.get(uploadDir, path).toAbsolutePath().normalize();
  }
}
