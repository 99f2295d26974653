/*
 * Checks that an activity record prints its timestamp as year.month.day.hour.minute.second,
 * zero-padded. GregorianCalendar counts months from zero, so month 2 prints as 03.
 */
package zws.time;

import static org.junit.Assert.*;

import java.util.GregorianCalendar;

import org.junit.Test;

import zws.recorder.ActivityRecordBase;

public class TimeBaseTest {

    @Test
    public void recordTimestampPrintsItsDateAndTime() {
        ActivityRecordBase a = new ActivityRecordBase();
        a.setID(7);
        a.setTimestamp(new GregorianCalendar(2024, 2, 7, 14, 5, 9).getTime());
        assertTrue(a.toString(), a.toString().contains("|time = 2024.03.07.14.05.09|"));
    }
}
