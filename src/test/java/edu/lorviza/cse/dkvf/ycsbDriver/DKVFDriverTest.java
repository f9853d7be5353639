package edu.lorviza.cse.dkvf.ycsbDriver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import site.ycsb.ByteIterator;
import site.ycsb.DBException;
import site.ycsb.Status;
import site.ycsb.StringByteIterator;

/**
 * Drives DKVFDriver as YCSB's client does, over the stand-in FolderClient from stubs/.
 */
public class DKVFDriverTest {
		/**
		 * Holds the stand-in's config file and data folder.
		 */
		@Rule
		public TemporaryFolder temp = new TemporaryFolder();

		/**
		 * Makes a driver, sets the two properties (null leaves one out) and calls init.
		 */
		private DKVFDriver start(String config, String client) throws DBException {
			Properties props = new Properties();
			if (config != null) {
				props.setProperty("dkvf.config", config);
			}
			if (client != null) {
				props.setProperty("dkvf.client", client);
			}
			DKVFDriver driver = new DKVFDriver();
			driver.setProperties(props);
			driver.init();
			return driver;
		}

		/**
		 * Makes a driver over a new, empty data folder.
		 */
		private DKVFDriver start() throws Exception {
			File config = temp.newFile();
			// Each test gets a new, empty folder, so it starts with no keys.
			Files.writeString(config.toPath(), "folder=" + temp.newFolder().getPath());
			return start(config.getPath(), "FolderClient");
		}

		/**
		 * A record of the given fields, each field's value being its own name.
		 */
		private static Map<String, ByteIterator> record(String... fields) {
			Map<String, String> values = new HashMap<>();
			for (String field : fields) {
				values.put(field, field);
			}
			return StringByteIterator.getByteIteratorMap(values);
		}

		/**
		 * Each failure of the start ends in a DBException.
		 */
		@Test
		public void initFailsWithDBException() throws Exception {
			// An empty config file, used where the check under test comes after reading the
			// config.
			String config = temp.newFile().getPath();
			assertThrows(DBException.class, () -> start(null, "FolderClient"));
			assertThrows(DBException.class, () -> start(config, null));
			assertThrows(DBException.class, () -> start(temp.getRoot() + "/missing", "FolderClient"));
			// A class name that can't be loaded.
			assertThrows(DBException.class, () -> start(config, "no.such.Client"));
			// String loads but is not a DKVFClient.
			assertThrows(DBException.class, () -> start(config, "java.lang.String"));
			// a config file without the stand-in's folder setting
			assertThrows(DBException.class, () -> start(config, "FolderClient"));
		}

		/**
		 * YCSB's record operations: insert, read of some fields, update, scan and delete.
		 */
		@Test
		public void recordOperations() throws Exception {
			DKVFDriver driver = start();
			for (String key : new String[] {"a", "b", "c"}) {
				// Each record holds f1, f2 and a field named after its key, so "a" holds f1, f2
				// and a.
				assertEquals(Status.OK, driver.insert("t", key, record("f1", "f2", key)));
			}
			Map<String, ByteIterator> result = new HashMap<>();
			assertEquals(Status.OK, driver.read("t", "b", Set.of("f1", "b"), result));
			assertEquals(Map.of("f1", "f1", "b", "b"), StringByteIterator.getStringMap(result));

			// f1 gets a new value, f2 is written again, and field b is left out of the update.
			Map<String, ByteIterator> update = record("f2");
			update.put("f1", new StringByteIterator("new"));
			assertEquals(Status.OK, driver.update("t", "b", update));
			// A record update on a missing key does not create it.
			assertEquals(Status.NOT_FOUND, driver.update("t", "z", update));
			result.clear();
			assertEquals(Status.OK, driver.read("t", "b", null, result));
			// The update merged the fields: b kept its field b.
			assertEquals(Map.of("f1", "new", "f2", "f2", "b", "b"), StringByteIterator.getStringMap(result));

			Vector<HashMap<String, ByteIterator>> scanned = new Vector<>();
			// "a" is below the start key, so only b and c come back, each with just the requested
			// fields it has.
			assertEquals(Status.OK, driver.scan("t", "b", 5, Set.of("f2", "c"), scanned));
			assertEquals(2, scanned.size());
			assertEquals(Map.of("f2", "f2"), StringByteIterator.getStringMap(scanned.get(0)));
			assertEquals(Map.of("f2", "f2", "c", "c"), StringByteIterator.getStringMap(scanned.get(1)));

			assertEquals(Status.OK, driver.delete("t", "b"));
			assertEquals(Status.NOT_FOUND, driver.read("t", "b", null, result));
			scanned.clear();
			// A count of 1 caps the scan at one record.
			assertEquals(Status.OK, driver.scan("t", "a", 1, null, scanned));
			assertEquals(1, scanned.size());
		}

		/**
		 * The driver's own calls on one key at a time: insert, update, read, swap and rotx.
		 */
		@Test
		public void keyValueCalls() throws Exception {
			DKVFDriver driver = start();
			assertEquals(Status.OK, driver.insert("x", new StringByteIterator("1")));
			// Unlike the record update, this key-value update creates the missing key y.
			assertEquals(Status.OK, driver.update("y", new StringByteIterator("0")));
			assertEquals(Status.OK, driver.update("y", new StringByteIterator("2")));
			Set<ByteIterator> values = new HashSet<>();
			assertEquals(Status.OK, driver.read("y", values));
			assertArrayEquals("2".getBytes(), values.iterator().next().toArray());
			assertEquals(Status.NOT_FOUND, driver.read("z", values));
			// The failed read added nothing to values.
			assertEquals(1, values.size());

			assertEquals(Status.OK, driver.swap("x", "y"));
			assertEquals(Status.NOT_FOUND, driver.swap("x", "z"));
			// Here x is 2 and y is 1, and swapping a key with itself changes nothing.
			assertEquals(Status.OK, driver.swap("x", "x"));
			Map<String, ByteIterator> read = new HashMap<>();
			assertEquals(Status.OK, driver.rotx(Set.of("x", "y"), read));
			assertEquals(Map.of("x", "2", "y", "1"), StringByteIterator.getStringMap(read));
			assertEquals(Status.NOT_FOUND, driver.rotx(Set.of("x", "z"), read));
			// The failed rotx did not create z.
			assertEquals(Status.NOT_FOUND, driver.read("z", values));
		}

}
