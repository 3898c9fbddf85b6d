package com.jaldeto.jaldeto_project.utils;

import jakarta.mail.MessagingException;
import jakarta.mail.internet.MimeMessage;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

/**
 * Sends the application's HTML mails through the SMTP server that spring.mail.* names.
 */
@Service
@RequiredArgsConstructor
public class JavaSendApi {

    private final JavaMailSender mailSender;

    @Value("${jaldeto.mail.from}")
    private String from;

    public void sendMailWithAttachment(String to, String body, String subject) throws MessagingException {
        MimeMessage message = mailSender.createMimeMessage();
        MimeMessageHelper helper = new MimeMessageHelper(message, true, "UTF-8");
        helper.setFrom(from);
        helper.setTo(to);
        helper.setSubject(subject);
        helper.setText(body, true);
        mailSender.send(message);
    }
}
