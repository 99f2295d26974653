/*
 * Builds a FileSystemDataSpace holding one set of mapping instructions tied to the "ilink" source
 * routing. It checks that map derives each target field from an item of that source by rename,
 * copy, a constant, a value enumeration and a folder location. An item from another datasource
 * gets null, and a value missing from the enumeration raises InvalidMapping.
 */
package zws.mapping;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.exception.InvalidMapping;
import zws.mapping.attribute.CopyAttribute;
import zws.mapping.attribute.CreateAttribute;
import zws.mapping.attribute.EnumerationMapping;
import zws.mapping.attribute.LocationMapping;
import zws.mapping.attribute.RenameAttribute;
import zws.origin.WorkspaceOrigin;
import zws.space.filesystem.FileSystemDataSpace;
import zws.util.DomainContext;
import zws.util.RoutedDataBase;

public class MetadataMappingSetTest {

    /**
     * Domain and server are fixed, so only the datasource separates a matching source from a
     * non-matching one.
     */
    static RoutedDataBase route(String datasource) {
        RoutedDataBase r = new RoutedDataBase();
        r.setDomainName("dom");
        r.setServerName("localhost");
        r.setDatasourceName(datasource);
        return r;
    }

    static MetadataBase item(String datasource) {
        WorkspaceOrigin o = new WorkspaceOrigin();
        o.setDomainName("dom");
        o.setServerName("localhost");
        o.setDatasourceName(datasource);
        MetadataBase m = new MetadataBase();
        m.setOrigin(o);
        m.set("Number", "100");
        m.set("Status", "REL");
        m.set("folder", "/Apps/Projects/cp200");
        return m;
    }

    static FileSystemDataSpace space() {
        MetadataMappingInstructions maps = new MetadataMappingInstructions();
        DomainContext ctx = new DomainContext();
        ctx.setSourceRouting(route("ilink"));
        // The context's source routing decides which items these instructions serve; item("other")
        // differs only in datasource and maps to null.
        maps.setContext(ctx);

        RenameAttribute rename = new RenameAttribute();
        rename.setFieldName("Number");
        rename.setNewFieldName("Part");
        maps.add(rename);
        CopyAttribute copy = new CopyAttribute();
        copy.setFieldName("Number");
        // CopyAttribute without a new name keeps "Number" as it is, so both "Part" and "Number"
        // give "100".
        maps.add(copy);
        CreateAttribute create = new CreateAttribute();
        create.setFieldName("Site");
        create.setValue("north");
        maps.add(create);
        EnumerationMapping status = new EnumerationMapping();
        status.setFieldName("Status");
        status.setNewFieldName("State");
        status.addValueMapping("REL", "Released");
        maps.add(status);
        LocationMapping folder = new LocationMapping();
        folder.setFieldName("folder");
        folder.setNewFieldName("Folder");
        // Written in a different case from the item's "/Apps/Projects/cp200", yet expected to give
        // "/documents/cp200", so location matching ignores case.
        folder.addAbsoluteLocationMapping("/apps/projects/CP200", "/documents/cp200");
        maps.add(folder);

        FileSystemDataSpace space = new FileSystemDataSpace();
        space.setDomainName("dom");
        space.setServerName("localhost");
        space.setDatasourceName("files");
        space.add(maps);
        return space;
    }

    @Test
    public void mapsFieldsByTheInstructionsOfTheSourceRepository() throws Exception {
        FileSystemDataSpace space = space();
        MetadataBase data = item("ilink");

        assertEquals("100", space.map(data, "Part"));
        assertEquals("100", space.map(data, "Number"));
        assertEquals("north", space.map(data, "Site"));
        assertEquals("Released", space.map(data, "State"));
        assertEquals("/documents/cp200", space.map(data, "Folder"));

        assertNull(space.map(item("other"), "Part"));

        // "WIP" has no value mapping, so the enumeration throws instead of passing the value
        // through.
        data.set("Status", "WIP");
        try {
            space.map(data, "State");
            fail("status without a value mapping");
        } catch (InvalidMapping expected) {
        }
    }
}
