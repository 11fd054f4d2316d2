package com.as.common.utils;

import com.as.common.DuplicateCheck;

import jakarta.activation.DataHandler;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * Sends the alert mails. The mail server comes from the preferences "MailHost" and "MailPort"
 * (default 25), the sender from "MailFrom"; "MailUser" / "MailPassword" are used when the server
 * needs a login and "MailStartTls" ("true") asks for STARTTLS. Recipients are comma-separated.
 */
public final class MailSender {

    private MailSender() {
    }

    /** Sends a plain text mail; true when it was handed to the mail server. */
    public static boolean sendMail(String to, String subject, String content) {
        return send(to, subject, content, null, null, null).isSuccess();
    }

    /**
     * Sends a plain text mail whose subject carries the stamp, e.g. "Sale handling ( No.-1712...)";
     * true when it was handed to the mail server.
     */
    public static boolean sendStampedMail(String to, String subject, String content, Object stamp) {
        return send(to, stamp(subject, stamp), content, null, null, null).isSuccess();
    }

    /** Sends one stamped plain text mail to all the recipients in the list. */
    public static DuplicateCheck sendMailToAll(Vector recipients, String subject, String content, Object stamp) {
        return send(AddressJoiner.join(recipients), stamp(subject, stamp), content, null, null, null);
    }

    /** Sends a mail with one attachment of the given name and MIME type. */
    public static DuplicateCheck sendMailWithAttachment(String to, String subject, String content,
            String fileName, String mimeType, byte[] data) {
        return send(to, subject, content, fileName, mimeType, data);
    }

    private static String stamp(String subject, Object stamp) {
        return stamp == null ? subject : subject + " ( No.-" + stamp + ")";
    }

    private static DuplicateCheck send(String to, String subject, String content, String fileName,
            String mimeType, byte[] data) {
        DuplicateCheck result = new DuplicateCheck();
        PreferenceStore prefs = PreferenceStore.getInstance();
        String host = prefs.getValue("MailHost");
        if (host == null || host.trim().isEmpty()) {
            return fail(result, "The mail server is not set (preference MailHost).");
        }
        if (to == null || to.trim().isEmpty()) {
            return fail(result, "No mail address to send to.");
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host.trim());
        String port = prefs.getValue("MailPort");
        props.put("mail.smtp.port", port == null || port.trim().isEmpty() ? "25" : port.trim());
        props.put("mail.smtp.starttls.enable", String.valueOf(prefs.getBoolean("MailStartTls", false)));
        final String user = prefs.getValue("MailUser");
        final String password = prefs.getValue("MailPassword");
        Authenticator authenticator = null;
        if (user != null && !user.trim().isEmpty()) {
            props.put("mail.smtp.auth", "true");
            authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(user.trim(), password == null ? "" : password);
                }
            };
        }
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props, authenticator));
            String from = prefs.getValue("MailFrom");
            if (from != null && !from.trim().isEmpty()) {
                message.setFrom(new InternetAddress(from.trim()));
            } else if (authenticator != null) {
                message.setFrom(new InternetAddress(user.trim()));
            }
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            message.setSentDate(new Date());
            if (data == null) {
                message.setText(content == null ? "" : content, "UTF-8");
            } else {
                MimeBodyPart text = new MimeBodyPart();
                text.setText(content == null ? "" : content, "UTF-8");
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(data, mimeType)));
                attachment.setFileName(fileName);
                Multipart multipart = new MimeMultipart();
                multipart.addBodyPart(text);
                multipart.addBodyPart(attachment);
                message.setContent(multipart);
            }
            Transport.send(message);
            result.setSuccess(true);
            result.setMessage("Mail sent.");
            return result;
        } catch (MessagingException ex) {
            return fail(result, "Failed to send mail: " + ex.getMessage());
        }
    }

    private static DuplicateCheck fail(DuplicateCheck result, String message) {
        result.setSuccess(false);
        result.setMessage(message);
        return result;
    }
}
