package pelsavex.jshtsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rd.huitan.TestApp;
import standin.SuperUploadServer;

/** The upload library, pointed at its stand-in on this machine, tests the line and sends one record. */
@RunWith(RobolectricTestRunner.class)
public class SuperUpLoadExampleTest {

    @Test
    public void testsTheServerAndUploadsARecord() throws Exception {
        SuperUploadServer server = TestApp.servers().sdk;
        SuperUpLoad sdk = new SuperUpLoad();
        sdk.host = "127.0.0.1";
        assertTrue(sdk.isTestSuper("00:11:22:33:44:55"));

        String[] fields = new String[32];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = "f" + i;
        }
        int before = server.records.size();
        assertFalse(sdk.isUploadData("HT01", "f0|f1|f2", "35.2"));
        assertTrue(sdk.isUploadData("HT01", String.join("|", fields), "35.2"));

        assertEquals(before + 1, server.records.size());
        String[] received = server.records.get(before);
        assertEquals("32HT01", received[0]);
        assertEquals("HT_DATA", received[1]);
        assertArrayEquals(new String[]{"f1", "f2", "f3", "f5"}, Arrays.copyOfRange(received, 2, 6));
        assertEquals("f31", received[22]);
        assertEquals("35.2", received[23]);
    }
}
