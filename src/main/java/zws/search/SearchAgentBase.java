package zws.search;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import zws.data.Metadata;
import zws.data.filter.ListFilter;
import zws.data.filter.UnitFilter;
import zws.data.util.MetadataTransformerBase;
import zws.exception.InvalidSyntax;
import zws.exception.UnsupportedOperation;
import zws.log.warning.Warning;
import zws.op.ThreadedOpBase;
import zws.search.criteria.Criteria;
import zws.search.criteria.modifier.CriteriaModifier;
import zws.search.criteria.parser.CriteriaParser;
import zws.search.criteria.parser.CriteriaParserBase;
import zws.security.Authentication;
import zws.util.AdapterPrototype;
import zws.util.AdapterVector;
import zws.util.ListTransformer;
import zws.util.Storable;

/**
 * Base class that implements SearchAgent
 */
public abstract class SearchAgentBase
        extends ThreadedOpBase
        implements SearchAgent, Storable {

    /**
     * public final void executeRun()
     *
     * @throws Exception
     */
    // Predefined Search thread entry point
    public final void executeRun() throws Exception {
        // initialize this class instance storage reference
        initialize();
        search();
    }

    /**
     * public void search()
     * Search the configured data store
     *
     * @throws Exception
     */
    public void search() throws Exception {
        // reset the operations log
        clearLogs();
        // reset the results storage
        getResults().clear();
        // modify the search criteria if set
        if (modifiersEnabled) {
            modifyCriteria();
        }
        // execute the search
        executeQuery();

        // filter the results
        if (filtersEnabled) {
            filterResults();
        }
        // transform the entries in the storage
        if (transformersEnabled) {
            transformResults();
        }
    }

    /**
     * public abstract void executeQuery()
     *
     * @throws Exception
     */
    public abstract void executeQuery() throws Exception;

    /**
     * public abstract void addSystemAttributes(Metadata metadata)
     *
     * @param metadata
     */
    public abstract void addSystemAttributes(Metadata metadata);

    /**
     * @param object
     * @throws Exception
     */
    public void store(Object object) throws Exception {
        // The argument must be Metadata; any other type fails the cast with ClassCastException.
        store((Metadata) object);
    }

    /**
     * @param metadata
     * @throws Exception
     */
    public void store(Metadata metadata) throws Exception {
        // only keep data that passed all filters
        if (keep(metadata)) {
            // unitFilters are responsible for checking the data
            // against the search criteria prior to storing
            addSystemAttributes(metadata);
            getResults().add(transform(metadata));
        }
    }

    /**
     * @param collection
     * @throws Exception
     */
    public void store(Collection collection) throws Exception {
        // Each element must be Metadata and goes through the same keep, attribute and transform
        // steps one by one.
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            store((Metadata) i.next());
        }
    }

    /**
     * private final boolean keep(Metadata metadata)
     *
     * @param metadata Metadata
     * @return boolean
     */
    private final boolean keep(Metadata metadata) {
        // With filters disabled or none registered, every item is kept.
        if (!filtersEnabled) return true;

        if (null == getUnitFilters()) {
            return true;
        }

        // execute all the unit filters
        Iterator i = unitFilters.iterator();
        boolean keep = true;
        UnitFilter f = null;

        // The loop stops at the first rejection, so later filters never see that item. A filter
        // that throws counts as a rejection.
        while ( i.hasNext() && keep) {
            f = (UnitFilter) i.next();
            try {
                keep = f.keep(metadata);
            }
            catch ( Exception e ) {
                log(new Warning("warning.could.not.filter.data", f.getClass().getName(), metadata.getOrigin().toString(), e));
                keep = false;
            }
        }
        return keep;
    }

    /**
     * private final Object transform(Metadata metadata)
     * Transform the data stored from this data source
     * Since some transformers return something other than
     * the metadata e.g. a file name or a document this method
     * returns an object instead of the metadata itself
     *
     * @param metadata Metadata
     * @return Object
     */
    private final Object transform(Metadata metadata) {
        // Returns the metadata unchanged when transformers are off or none are registered.
        if (!transformersEnabled) return metadata;

        if (null == getUnitTransformers()) {
            return metadata;
        }

        Object object = metadata;

        // execute all the transformers for the data
        Iterator i = unitTransformers.iterator();
        MetadataTransformerBase transformer = null;

        // Every transformer is given the original metadata, not the previous transformer's output,
        // so only the last successful result is stored. A transformer that throws is logged and
        // leaves the earlier result in place.
        while ( i.hasNext() ) {
            transformer = (MetadataTransformerBase) i.next();
            try {
                // get the transformed data
                object = transformer.transform(metadata);
            }
            catch ( Exception e ) {
                log(new Warning("warning.could.not.filter.data", transformer.getClass().getName(), metadata.getOrigin().toString(), e));
            }
        }
        return object;
    }

    /**
     * protected final void filterResults()
     *
     */
    protected final void filterResults() {
        if ( null == listFilters ) return;

        // execute all the list filters
        Iterator i = listFilters.iterator();
        ListFilter f = null;

        // Each list filter edits the shared result list in place. A failing filter is logged, and
        // the following filters still run on whatever it left.
        while ( i.hasNext() ) {
            f = (ListFilter) i.next();
            try {
                f.filter(getResults());
            } catch ( Exception e ) {
                e.printStackTrace();
                log(new Warning("warning.cannot.filter.list", e));
            }
        }
    }

    protected final void transformResults() {
        if ( null == listTransformers ) return;

        // Storage is replaced by each transformer's output, so the next transformer adapts the new
        // list. If adapt() or transformList() throws, the storage is not reset and the previous
        // list stays.
        Iterator i = listTransformers.iterator();
        ListTransformer transformer = null;
        while ( i.hasNext() ) {
            transformer = (ListTransformer) i.next();
            try {
                // transformers may change the order of items in the list
                // in addition to the items themselves
                // so we just get a collection back
                // and create a new collection to receive it.
                transformer.adapt(getResults());
                Collection collection = transformer.transformList();
                resetStorage();
                initializeStorage(collection);
            } catch (Exception e) {
                log(new Warning("warning.cannot.transform.list", e));
            }
        }
    }

    public String getQueryTarget() {
        return queryTarget;
    }

    public void setQueryTarget(String s) {
        queryTarget = s;
    }

    /**
     * public Criteria getCriteria()
     *
     * @return Criteria
     */
    public Criteria getCriteria() {
        return criteria;
    }

    /**
     * public void setCriteria(String s)
     *
     * @param s String
     * @throws InvalidSyntax
     */
    public void setCriteria(String s) throws InvalidSyntax {
        // A null string is rejected as a syntax error. A new parser is created on every call.
        if (null == s) {
            throw new InvalidSyntax("Criteria is null");
        }
        CriteriaParser parser = new CriteriaParserBase();
        criteria = parser.parse(s);
    }

    /**
     * public void setCriteria( Criteria c)
     *
     * @param c Criteria
     */
    public void setCriteria(Criteria c) {
         // Unlike the String form, this accepts null without checking.
         criteria = c;
    }

    /**
     * public String getName()
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * public void setName(String s)
     *
     * @param s String
     */
    public void setName(String s) {
        name = s;
    }

    /**
     * public String getDescription()
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * public void setDescription(String s)
     *
     * @param s String
     */
    public void setDescription(String s) {
        description = s;
    }

    /**
     * public String getSelect()
     *
     * @return String
     */
    public String getSelect() {
        return select;
    }

    /**
     * public void setSelect(String s)
     *
     * @param s String
     */
    public void setSelect(String s) {
        select = s;
    }

    /**
     * public String getOrderBy()
     *
     * @return String
     */
    public String getOrderBy() {
        return orderBy;
    }

    /**
     * public void setOrderBy(String s)
     *
     * @param s String
     */
    public void setOrderBy(String s) {
        orderBy = s;
    }

    /**
     * public boolean getAscending()
     *
     * @return boolean
     */
    public boolean getAscending() {
        return ascending;
    }

    /**
     * public void setAscending(boolean b)
     *
     * @param b boolean
     */
    public void setAscending(boolean b) {
        ascending = b;
    }

    /**
     * public int getSkipCount()
     *
     * @return int
     */
    public int getSkipCount() {
        return skipCount;
    }

    /**
     * public void setSkipCount(int i)
     *
     * @param i int
     */
    public void setSkipCount(int i) {
        // once set, a reset to zero is ignored
        if ((0 == i)&&(0 < skipCount)) return;
        skipCount = i;
    }

    /**
     * public int getMaxCount()
     *
     * @return int
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * public void setMaxCount(int i)
     *
     * @param i int
     */
    public void setMaxCount(int i) {
        // once set, a reset to zero is ignored
        if ((0 == i)&&(0 < maxCount)) return;
        maxCount = i;
    }

    /**
     * public Comparator getSortComparator()
     *
     * @return Comparator
     */
    public Comparator getSortComparator() {
        return sortComparator;
    }

    /**
     * public void setSortComparator(Comparator c)
     *
     * @param c Comparator
     */
    public void setSortComparator(Comparator c) {
        sortComparator = c;
    }

    /**
     * public Collection getUnitTransformers()
     *
     * @return Collection
     */
    public Collection getUnitTransformers() {
        return unitTransformers;
    }

    /**
     * public Collection getUnitFilters()
     *
     * @return Collection
     */
    public Collection getUnitFilters() {
        return unitFilters;
    }

    /**
     * public Collection getListFilters()
     *
     * @return Collection
     */
    public Collection getListFilters() {
        return listFilters;
    }

    /**
     * public Collection getCriteriaModifiers()
     *
     * @return Collection
     */
    public Collection getCriteriaModifiers() {
        return criteriaModifiers;
    }

    /**
     * public final void initializeStorage(AdapterPrototype adapter)
     *
     * @param adapter AdapterPrototype
     */
    public final void initializeStorage(AdapterPrototype adapter)
            throws Exception {
        // Wraps the prototype so that stored items are adapted through it.
        AdapterVector adapterVector = new AdapterVector(adapter);
        initializeStorage(adapterVector);
    }

    /**
     * public void add( CriteriaModifier c)
     *
     * @param c CriteriaModifier
     */
    public void add(CriteriaModifier c) {
        // The list is created on first use; duplicates and null are accepted.
        if (null == criteriaModifiers) criteriaModifiers = new Vector();
        criteriaModifiers.add(c);
    }

    /**
     * public final void add(UnitFilter u)
     *
     * @param u UnitFilter
     */
    public final void add(UnitFilter u) {
        // Unit filters are applied in the order they were added.
        if (null == unitFilters) unitFilters = new Vector();
        unitFilters.add(u);
    }

    /**
     * public final void add(ListFilter l)
     *
     * @param l ListFilter
     */
    public final void add(ListFilter l) {
        // List filters are applied in the order they were added.
        if (null == listFilters) listFilters = new Vector();
        listFilters.add(l);
    }

    /**
     * public final void add(MetadataTransformerBase t)
     *
     * @param t MetadataTransformerBase
     */
    public final void add(MetadataTransformerBase t) {
        if (null == unitTransformers) unitTransformers = new Vector();
        unitTransformers.add(t);
    }

    /**
     * public final void add(ListTransformer t)
     *
     * @param t ListTransformer
     */
    public final void add(ListTransformer t) {
        if (null == listTransformers) listTransformers = new Vector();
        listTransformers.add(t);
    }

    /**
     * public void remove( CriteriaModifier c)
     *
     * @param c CriteriaModifier
     */
    public void remove(CriteriaModifier c) {
        // A null argument or an empty registry is ignored. Vector.remove drops only the first
        // equal entry.
        if ((null == criteriaModifiers) || (null == c)) return;
        criteriaModifiers.remove(c);
    }

    /**
     * public final void remove(UnitFilter u)
     *
     * @param u UnitFilter
     */
    public final void remove(UnitFilter u) {
        // A null argument or an empty registry is ignored.
        if ((null == unitFilters) || (null == u)) return;
        unitFilters.remove(u);
    }

    /**
     * public final void remove(ListFilter l)
     *
     * @param l ListFilter
     */
    public final void remove(ListFilter l) {
        // A null argument or an empty registry is ignored.
        if ((null == listFilters) || (null == l)) return;
        listFilters.remove(l);
    }

    /**
     * protected void modifyCriteria()
     *
     * @throws Exception
     */
    protected void modifyCriteria() throws Exception {
        if (null == criteriaModifiers) return;
        Iterator i = criteriaModifiers.iterator();
        CriteriaModifier c = null;

        // Each modifier's output is turned back into text and re-parsed, so the next modifier
        // works on the parsed form. A parse failure throws InvalidSyntax out of search() before
        // executeQuery() runs.
        while (i.hasNext()) {
            c = (CriteriaModifier) i.next();
            setCriteria(c.modify(getCriteria()).toString());  // set criteria so other modifiers can filter it
        }
    }

    /**
     * public Authentication getAuthenticationToken()
     *
     * @return Authentication
     */
    public Authentication getAuthenticationToken() {
        return authenticationToken;
    }

    /**
    * public void setAuthenticationToken(Authentication a)
    *
    * @param a Authentication
    */
    public void setAuthenticationToken(Authentication a) {
        authenticationToken = a;
    }

    /**
    * public boolean getAuthenticationRequired()
    *
    * @return boolean
    */
    public boolean getAuthenticationRequired() {
        return authenticationRequired;
    }

    /**
    * public void setAuthenticationRequired(boolean b)
    *
    * @param b if true enable authentication for this search agent
    * set the authentication tokens when enabling authentication
    *
    */
    public void setAuthenticationRequired(boolean b) {
        // This only records the flag; the authentication token must be set separately.
        authenticationRequired = b;
    }

    /**
     * public void enableCache()
     *
     * @throws UnsupportedOperation
     */
    public void enableCache() throws UnsupportedOperation {
        // Always throws here. Agents that support caching must override this.
        throw new UnsupportedOperation("enableCache()", "caching not implemented for this search agent: " + getName());
    }

    /**
     * public void disableCache()
     *
     * @throws UnsupportedOperation
     */
    public void disableCache() throws UnsupportedOperation {
        // Always throws here, to match enableCache().
        throw new UnsupportedOperation("disableCache()", "caching not implemented for this search agent: " + getName());
    }

    /**
     * public void setCriteriaModifiersEnabled(boolean b)
     *
     * @param b boolean
     */
    public void setCriteriaModifiersEnabled(boolean b) {
        // This is only checked in search(); setting criteria directly is not affected.
        modifiersEnabled = b;
    }

    /**
     * public void setFiltersEnabled(boolean b)
     *
     * @param b boolean
     */
    public void setFiltersEnabled(boolean b) {
        // This one flag switches off both the per-item filters in store() and the list filters in
        // search().
        filtersEnabled = b;
    }

    /**
     * public void setTransformersEnabled(boolean b)
     *
     * @param b boolean
     */
    public void setTransformersEnabled(boolean b) {
        // This one flag covers both the per-item transform in store() and the list transformers in
        // search().
        transformersEnabled = b;
    }

    /**
    * Choose only binary files
    */
    public boolean getChooseOnlyBinaries() {
         return chooseOnlyBinaries;
    }
    /**
    * Choose only binary files
    */
    public void setChooseOnlyBinaries(boolean b) {
         chooseOnlyBinaries = b;
    }

    /**
    * Includes all the history records

    */
    public boolean getIncludeHistory() {
        return includeHistory;
    }

    public void setIncludeHistory(boolean b) {
        includeHistory = b;
    }

    public boolean getIncludeDependencies() {
        return includeDependencies;
    }

    public void setIncludeDependencies(boolean b) {
        includeDependencies = b;
    }

    public String getDependencyConfiguration() {
        return dependencyConfiguration;
    }
    public void setDependencyConfiguration(String s) {
        dependencyConfiguration = s;
    }
    public String getDatedAfter() {
        return datedAfter;
    }
    public void setDatedAfter(String s) {
          datedAfter =s;
    }
    public String getDatedBefore() {
        return datedBefore;
    }
    public void setDatedBefore(String s) {
          datedBefore =s;
    }

    public boolean getFiltersEnabled() {
        return filtersEnabled;
    }

    public boolean getModifiersEnabled() {
        return modifiersEnabled;
    }

    public boolean getTransformersEnabled() {
        return transformersEnabled;
    }

    private String queryTarget = null;
    private Criteria criteria = null;
    private boolean chooseOnlyBinaries;
    private boolean ascending = true;
    /**
     * Zero means no skip count or limit has been set; see the setters.
     */
    private int skipCount = 0;
    private int maxCount = 0;
    private String name = null;
    private String description = null;
    private String select = null;
    private String orderBy = null;
    private boolean authenticationRequired = false;
    private Authentication authenticationToken;
    /**
     * All processing stages are enabled by default.
     */
    private boolean modifiersEnabled = true;
    private boolean filtersEnabled = true;
    private boolean transformersEnabled = true;
    private boolean postFiltersEnabled = true;
    private Collection criteriaModifiers = null;
    private Collection unitFilters = null;
    private Collection unitTransformers = null;
    private Collection listFilters = null;
    private Collection listTransformers = null;
    private Comparator sortComparator = null;
    private boolean includeHistory = true;
    private boolean includeDependencies = false;
    /**
     * Defaults to the "as-stored" configuration.
     */
    private String dependencyConfiguration = SearchAgentBase.AS_STORED;
    private String datedAfter = null;
    private String datedBefore = null;
    private static String  AS_STORED = "as-stored";
    private static String  LATEST = "latest";
}
