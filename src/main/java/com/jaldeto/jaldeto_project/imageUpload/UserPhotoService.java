/*
 * Uploads a file under a name built from the current time and the content type's subtype, then
 * returns the public URL formed from the same remote path.
 */
package com.jaldeto.jaldeto_project.imageUpload;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class UserPhotoService {

  @Autowired private FileService fileService;

  public ResponseBannerDto addprofile(MultipartFile file) {

    try {
      if (file.isEmpty()) {
        throw new IllegalArgumentException("file cannot be empty");
      }

      DateTimeFormatter dtf = DateTimeFormatter.ofPattern("ddMMyyyyHHmmssSSS");
      LocalDateTime current = LocalDateTime.now();

      String extension = file.getContentType();
      if (extension == null) {
        throw new IllegalArgumentException("Invalid file type.");
      }
      // Takes the text after the last slash, so "image/png" gives "png"; a type with no slash
      // yields the whole string, since lastIndexOf returns -1 and the start becomes 0.
      String exe = extension.substring(extension.lastIndexOf("/") + 1);
      // The pattern gives 17 digits down to milliseconds, so two uploads of the same type in the
      // same millisecond get the same name.
      String fileName = dtf.format(current) + "." + exe;

      // The file name is appended directly after the prefix, with no separator.
      String remotePath = "/Jaldeto" + fileName;

      fileService.upload(remotePath, file);

      String uploadedUrl = "https://storage.files.example" + remotePath;

      return new ResponseBannerDto(uploadedUrl);

    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      throw new IllegalArgumentException("Error: " + e.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Error occurred while processing the file: " + e.getMessage());
    }
  }
}
