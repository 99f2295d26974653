/*
 * Holds the fields of one mail. Recipients start as an empty list, so addRecipient works at once;
 * sender, subject and body stay null until set.
 */
package zws.email;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One mail: sender, recipients, subject and body. Serializable, as it is the RMI argument of
 * EmailService.send.
 */
public class EmailMessage implements Serializable
{
    public EmailMessage() {}

    public String getFrom() { return from; }
    public void setFrom(String s) { from = s; }

    /**
     * Appends one recipient; call once per address.
     */
    public void addRecipient(String s) { recipients.add(s); }
    /**
     * Returns the list itself, so changes made through it show in the message.
     */
    public Collection getRecipients() { return recipients; }

    public String getSubject() { return subject; }
    public void setSubject(String s) { subject = s; }

    public String getBody() { return body; }
    public void setBody(String s) { body = s; }

    private String from = null;
    private Collection recipients = new ArrayList();
    private String subject = null;
    private String body = null;
}
