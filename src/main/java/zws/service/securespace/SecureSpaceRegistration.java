/*
 * Declares user registration and sign-in against a VadeSpace: register takes a User, parent Domain
 * and Password, while authenticate and authenticateGuest return a User. updatePassword takes the
 * current password attempt along with the new one, whereas changePassword takes only the new one.
 * Every method declares plain Exception.
 */
package zws.service.securespace;

import java.io.Serializable;

import zws.securespace.User;
import zws.securespace.vade.Domain;
import zws.securespace.vade.VadeSpace;
import zws.security.Password;

public interface SecureSpaceRegistration extends Serializable {


	public void register(User user, Domain parentDomain, Password password)
		throws Exception;


	public User authenticate(String userId, VadeSpace vadeSpace, 
		Password passwordAttempt)
		throws Exception;

	
	public User authenticateGuest(VadeSpace vadeSpace)
		throws Exception;

	
	public void updatePassword(User user, VadeSpace vadeSpace, 
		Password passwordAttempt, Password newPassword)
		throws Exception;


	public void changePassword(User user, VadeSpace vadeSpace, 
		Password newPassword)
		throws Exception;


}
