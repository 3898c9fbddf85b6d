/*
 * Exposes a POST endpoint at /api/upload/photo that passes the multipart file to UserPhotoService
 * and returns the resulting URL wrapper.
 */
package com.jaldeto.jaldeto_project.imageUpload;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/api/upload")
public class UserPhotoController {
  
  @Autowired
  private UserPhotoService photoService;
  
  @PostMapping("/photo")
  public ResponseBannerDto addprofile(MultipartFile file) {
    try {
      return photoService.addprofile(file);
    } catch(Exception e) {
      // Any failure, including the service's own rethrown exceptions, becomes a RuntimeException
      // with the message appended, so no error body is built here.
      throw new RuntimeException("An error occurred while add profile" + e.getMessage());
    }
  }
}
