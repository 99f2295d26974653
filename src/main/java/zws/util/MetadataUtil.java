/*
 * Orders Metadata components and builds names from them. organizeChronologically groups components
 * by creation time. sortByDependency puts components without sub-components first, in time order,
 * then appends parents in the order a recursive walk pushes them onto a stack, so nested parents
 * come before the parents that contain them. parseNamingGrammar splits a grammar into tokens,
 * resolves each one as a literal, a function of the component's name or a metadata value, and
 * joins the results.
 */
package zws.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import zws.application.Names;
import zws.data.Metadata;
import zws.util.comparator.metadata.ChronologicalOrder;

public class MetadataUtil {


    /**
     * Returns a map from creation time in milliseconds to the list of components created at that
     * time, with keys in ascending order. Components that share a time keep their iteration order
     * within one list. Null or empty input gives an empty map.
     */
    public static SortedMap organizeChronologically(Collection components) {
        SortedMap map = new TreeMap();

        if( (null != components) && (0 != components.size()) ) {
            Metadata m = null;
            Long time = null;
            Iterator i = components.iterator();

            while(i.hasNext()) {
                m = (Metadata) i.next();
                time = new Long(m.getOrigin().getTimeOfCreationInMillis());
                // getListFromMap creates the list for the first component with a given time and
                // returns that same list for later ones.
                MapUtil.getListFromMap(map, time).add(m);
            }

            return map;
        }

        return map;
    }


    /**
     * Null or empty input is returned unchanged. Otherwise the result holds the components without
     * subcomponents in ChronologicalOrder (components it ranks equal are kept only once), then the
     * parents, each after the parents it uses.
     */
    public static Collection sortByDependency(Collection components) {
        if( (null == components) || (0 == components.size()) ) {
            return components;
        }

        ChronologicalOrder c = new ChronologicalOrder();
        c.setAscendingOrder(true);
        // A TreeSet keeps one element for each ChronologicalOrder rank, so components it ranks
        // equal drop out here.
        TreeSet timed = new TreeSet(c);
        timed.addAll(components);
        Collection orderedComponents = new Vector(timed);
        Map index = new HashMap();
        Map parents = new HashMap();

        // Build index and collection of parents
        Iterator i = orderedComponents.iterator();
        while(i.hasNext()) {
            Metadata data = (Metadata) i.next();
            // Keys are lower-cased unique ids. If two components share an id, the one later in
            // time order replaces the earlier one in both maps.
            index.put(data.getOrigin().getUniqueID().toLowerCase(), data);
            if(data.hasSubComponents()) {
                parents.put(data.getOrigin().getUniqueID().toLowerCase(), data);
            }
        }//wend

        // Do sort based on children
        Stack parentStack = new Stack();
        // Parents are visited in HashMap order; the parentStack.contains check pushes a parent
        // reached from several others only once.
        i = parents.values().iterator();
        while(i.hasNext()) {
            Metadata data = (Metadata) i.next();
            sortDependencies(data, orderedComponents, index, parentStack);
        }

        // Build sorted collection: the parents follow in the order they were pushed, deepest first
        orderedComponents.addAll(parentStack);
        return orderedComponents;
    }


    /**
     * Walks depth first. It removes the parent from components, recurses into each sub-component
     * that the index knows and that has sub-components of its own, and then pushes the parent. A
     * parent therefore reaches the stack only after every parent it contains, which expects the
     * sub-component links to form no cycle.
     */
    private static void sortDependencies(Metadata parent,
                                         Collection components,
                                         Map index,
                                         Stack parentStack) {
        if(null == parent) { return; }

        // Check to see if this parent is already on stack
        if(parentStack.contains(parent)) { return; }

        // Remove the parent from the unordered collection
        components.remove(parent);

        // Check sub components
        Iterator i = parent.getSubComponents().iterator();
        while(i.hasNext()) {
            Metadata sub = (Metadata) i.next();
            // The index is keyed by lower case unique ids
            String subId = sub.getOrigin().getUniqueID();
            // The child is looked up again by its lower-cased id, so recursion works on the
            // indexed instance. Children missing from the index, or without sub-components, stay
            // in the leading part of the result.
            sub = (Metadata) index.get(null == subId ? null : subId.toLowerCase());
            if( (null != sub) && (sub.hasSubComponents()) ) {
                sortDependencies(sub, components, index, parentStack);
            }
        }//wend

        // We are ready to push this parent on to the stack
        parentStack.push(parent);

        // Done
        return;
    }


    /**
     * Returns "" for a null grammar. Otherwise the grammar is split on Names.DELIMITER and each
     * token's resolved value is concatenated, with the delimiters dropped and unresolved metadata
     * counted as "". For example, the tokens " 'v' " and "'x'" give "vx".
     */
    public static String parseNamingGrammar(Metadata data, String grammar) throws Exception {
        // Check input
        if(null == grammar) { return ""; }

        // Check grammar
        StringTokenizer tokens = new StringTokenizer(grammar, Names.DELIMITER);
        // Zero tokens means the grammar is empty or holds only delimiter characters; the whole
        // string, untrimmed, is then resolved as one identifier.
        if(1 > tokens.countTokens()) {
            String id = MetadataUtil.extractIdentifier(data, grammar);
            return (null == id) ? "" : id;
        }
        if(1 == tokens.countTokens()) {
            String id = MetadataUtil.extractIdentifier(data, tokens.nextToken().trim());
            return (null == id) ? "" : id;
        }

        // Parse out grammar and return results
        String s = "";
        String id = MetadataUtil.extractIdentifier(data, tokens.nextToken().trim());
        if(null == id) { id = ""; }
        // With two or more tokens this test always holds, so the first value is kept and the loop
        // appends the rest.
        if(tokens.hasMoreTokens()) {
            s = new StringBuffer().append(s).append(id).toString();
        }
        while(tokens.hasMoreTokens()) {
            id = MetadataUtil.extractIdentifier(data, tokens.nextToken().trim());
            if(null == id) { id = ""; }
            s = new StringBuffer().append(s).append(id).toString();
        }
        return s;
    }


    /**
     * Checks the forms in this order: quoted literal, bracketed or braced function, meta[...] or
     * meta{...} lookup, and otherwise returns the token itself as plain text.
     */
    private static String extractIdentifier(Metadata data, String identifier) throws Exception {
        // Check if this is a literal
        String s = null;
        if(identifier.startsWith("'") && identifier.endsWith("'")) {
            // Strips the quotes and trims the inside, so "' rev '" gives "rev".
            s = identifier.substring(1, identifier.length()-1);
            if(null == s) {
                throw new Exception(
                                    new StringBuffer()
                                    .append("Invalid identifer: ")
                                    .append(identifier)
                                    .toString());
            }
            return s.trim();
        }

        // Check if this is a function
        if(
           (identifier.startsWith("[") && identifier.endsWith("]")) ||
           (identifier.startsWith("{") && identifier.endsWith("}"))
                      ) {
            s = identifier.substring(1, identifier.length()-1);
            if(null == s) {
                throw new Exception(
                                    new StringBuffer()
                                    .append("Invalid identifer: ")
                                    .append(identifier)
                                    .toString());
            }
            return analyzeIdentifier(data, s.trim());
        }

        // Check if this is metadata
        if(identifier.startsWith("meta") && identifier.endsWith("]")) {
            // The opening bracket must come after the four letters of "meta". "meta[rev]" looks up
            // "rev" in data, which may return null; "meta{rev]" matches neither form and is
            // returned unchanged.
            if(3 < identifier.indexOf("[")) {
                s = identifier.substring(identifier.indexOf("[")+1, identifier.length()-1);
                if(null == s) {
                    throw new Exception(
                                        new StringBuffer()
                                        .append("Invalid identifer: ")
                                        .append(identifier)
                                        .toString());
                }
                return data.get(s.trim());
            }
        }
        if(identifier.startsWith("meta") && identifier.endsWith("}")) {
            if(3 < identifier.indexOf("{")) {
                s = identifier.substring(identifier.indexOf("{")+1, identifier.length()-1);
                if(null == s) {
                    throw new Exception(
                                        new StringBuffer()
                                        .append("Invalid identifer: ")
                                        .append(identifier)
                                        .toString());
                }
                return data.get(s.trim());
            }
        }

        // Done
        return identifier;
    }


    /**
     * Function names match case-insensitively: "basename" and "type" give FileNameUtil's base name
     * and extension of data.getName(), so "[Type]" and "{TYPE}" both reach the extension branch. A
     * blank or unknown name throws.
     */
    private static String analyzeIdentifier(Metadata data, String identifier) throws Exception {
        // Check input
        if( (null == identifier) || ("".equals(identifier.trim())) ) {
            throw new Exception(
                                new StringBuffer()
                                .append("Invalid identifer: ")
                                .append(identifier)
                                .toString());
        }

        // Check identifier
        String s = identifier.toLowerCase().trim();
        if("basename".equals(s)) {
            return FileNameUtil.getBaseName(data.getName());
        }
        if("type".equals(s)) {
            return FileNameUtil.getFileNameExtension(data.getName());
        }

        // Unknown identifier
        throw new Exception(
                            new StringBuffer()
                            .append("Unknown identifer: ")
                            .append(identifier)
                            .toString());
    }


}
