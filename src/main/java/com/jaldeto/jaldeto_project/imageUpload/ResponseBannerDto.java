/*
 * Mutable holder for one URL, which UserPhotoService fills with the public address of a
 * just-uploaded file.
 */
package com.jaldeto.jaldeto_project.imageUpload;

public class ResponseBannerDto {
  private String uploadedUrl;

  public ResponseBannerDto(String uploadedUrl) {
    this.uploadedUrl = uploadedUrl;
  }

  public String getUploadedUrl() {
    return uploadedUrl;
  }

  public void setUploadedUrl(String uploadedUrl) {
    this.uploadedUrl = uploadedUrl;
  }
}
