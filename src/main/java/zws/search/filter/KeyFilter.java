/*
 * Holds a MetadataKeyMaker that turns a Metadata's key fields into a grouping key. getKeyFields
 * and setKeyFields pass straight through to it, and makeKey gives subclasses its key. Here keep
 * accepts every item, and filter returns its input unchanged.
 */
package zws.search.filter;

import zws.data.Metadata;
import zws.data.filter.ListFilter;
import zws.data.util.MetadataKeyMaker;
import zws.op.ListOpBase;

/**
 * A list filter that groups items by a key made from their key fields (see MetadataKeyMaker).
 */
public abstract class KeyFilter extends ListOpBase implements ListFilter {
    public void execute() throws Exception {
        filter(getBindingList());
    }

    public boolean keep(Object data) {
        return true;
    }

    public Object filter(Object data) {
        return data;
    }

    protected String makeKey(Metadata data) {
        return keyMaker.makeKey(data);
    }

    public String getKeyFields() {
        return keyMaker.getKeyFields();
    }

    /**
     * Field names separated by Names.DELIMITER.
     */
    public void setKeyFields(String s) {
        keyMaker.setKeyFields(s);
    }

    private MetadataKeyMaker keyMaker = new MetadataKeyMaker();
}
