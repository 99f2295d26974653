/*
 * Declares the updates a plug-in applies to one target, identified by targetId. These cover major
 * and minor revision, release state, a named attribute value, and an archive file attached under a
 * destination path and name.
 */
package zws.publishing.update;

import java.io.File;

public interface UpdatePlugIn
{

   public void updateMajorRevision (String targetId, String majorRevision);

   public void updateMinorRevision (String targetId, String minorRevision);

   public void updateLifeCycleReleaseState (String targetId, String releaseState);

   public void updateSynchronizatinAttribute (String targetId, String attribute, String value);

   public void updateAttachment (File archive,
                                 String targetId, String strDestinationPath, String strDestinationName);
}
