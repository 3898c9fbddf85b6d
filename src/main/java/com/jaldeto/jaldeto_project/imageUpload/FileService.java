/*
 * Stores a multipart file at a given path and deletes files by path.
 */
package com.jaldeto.jaldeto_project.imageUpload;

import org.springframework.web.multipart.MultipartFile;

public interface FileService {

  void upload(String path, MultipartFile file);

  void delete(String filePath);
}
