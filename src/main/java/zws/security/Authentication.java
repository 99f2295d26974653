/*
 * A serializable holder for a username and password. The no-argument constructor allows filling it
 * through the setters, and the other constructor sets both. Both fields start null, and no value
 * is checked.
 */
package zws.security;

import java.io.Serializable;

/**
 * A user's credentials, carried to the remote services.
 */
public class Authentication implements Serializable
{
    public Authentication()
    {
    }

    public Authentication(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    private String username = null;
    private String password = null;
}
