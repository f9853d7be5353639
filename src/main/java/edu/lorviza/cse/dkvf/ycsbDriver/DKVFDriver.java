package edu.lorviza.cse.dkvf.ycsbDriver;

import edu.lorviza.cse.dkvf.DKVFClient;
import edu.lorviza.cse.dkvf.config.ConfigReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import site.ycsb.ByteArrayByteIterator;
import site.ycsb.ByteIterator;
import site.ycsb.DB;
import site.ycsb.DBException;
import site.ycsb.Status;

/**
 * A YCSB database binding that runs a DKVF client and stores each YCSB record, its fields and
 * their bytes, as one DKVF value under the record's key. A DKVF store has no tables, so the
 * table name plays no part.
 */
public class DKVFDriver extends DB {
		/**
		 * 
		 * DKVF database interface.
		 */

		DKVFClient client;

		/**
		 * Made by YCSB's client, which then sets the properties and calls {@link #init()}.
		 */
		public DKVFDriver() {
		}

		/**
		 * initialize the driver
		 */
		public void init() throws DBException   {
			Properties props = getProperties();
			String config = props.getProperty("dkvf.config");
			String name = props.getProperty("dkvf.client");
			System.out.println("DKVF config file: " + config);
			System.out.println("DKVF client class: " + name);
			if (config == null || name == null) {
				throw new DBException("DKVFDriver needs the properties dkvf.config and dkvf.client");
			}
			ConfigReader conf;
			try {
				conf = new ConfigReader(config);
			} catch (IOException e) {
				throw new DBException("Cannot read the DKVF config file " + config + ": " + e, e);
			}
			runClient(conf, name);
		}

		/**
		 * the driver to actually hook with a configuration, to run in DKVF and access a key value data store.
		 */
		private void runClient(ConfigReader conf, String name) throws DBException   {
			try {
				client = Class.forName(name).asSubclass(DKVFClient.class).getConstructor(ConfigReader.class).newInstance(conf);
			} catch (ReflectiveOperationException | ClassCastException e) {
				throw new DBException("Cannot make the DKVF client " + name + ": " + e, e);
			}
		}
		/**
		 * Delete a record from the database.
		 * 
		 * @param table
		 *            The name of the table
		 * @param key
		 *            The record key of the record to delete.
		 */
		
		@Override
		public Status delete(String table, String key)   {
			return client.delete(key) ? Status.OK : Status.ERROR;
		}

		/**
		 * Perform a range scan for a set of records in the database. Each field/value
		 * pair from the result will be stored in a HashMap.
		 * 
		 * @param table
		 *            The name of the table
		 * @param startkey
		 *            The record key of the first record to read.
		 * @param recordcount
		 *            The number of records to read
		 * @param fields
		 *            The list of fields to read, or null for all of them
		 * @param result
		 *            A Vector of HashMaps, where each HashMap is a set field/value
		 *            pairs for one record
		 */
		@Override
		public Status scan(String table, String startkey, int recordcount,
				Set<String> fields, Vector<HashMap<String, ByteIterator>> result)   {
			for (byte[] record : client.scan(startkey, recordcount).values()) {
				HashMap<String, ByteIterator> fieldValues = new HashMap<>();
				fromBytes(record, fields, fieldValues);
				result.add(fieldValues);
			}
			return Status.OK;
		}

		/**
		 * Insert a record in the database. Any field/value pairs in the specified
		 * values HashMap will be written into the record with the specified record
		 * key.
		 * 
		 * @param table
		 *            The name of the table
		 * @param key
		 *            The record key of the record to insert.
		 * @param values
		 *            A HashMap of field/value pairs to insert in the record
		 */
		@Override
		public Status insert(String table, String key,
				Map<String, ByteIterator> values)   {
			return client.put(key, toBytes(values)) ? Status.OK : Status.ERROR;
		}

		/**
		 * Read a record from the database. Each field/value pair from the result will
		 * be stored in a HashMap.
		 * 
		 * @param table
		 *            The name of the table
		 * @param key
		 *            The record key of the record to read.
		 * @param fields
		 *            The list of fields to read, or null for all of them
		 * @param result
		 *            A HashMap of field/value pairs for the result
		 */
		@Override
		public Status read(String table, String key, Set<String> fields,
				Map<String, ByteIterator> result)   {
			byte[] record = client.get(key);
			if (record == null) {
				return Status.NOT_FOUND;
			}
			fromBytes(record, fields, result);
			return Status.OK;
		}

		/**
		 * Update a record in the database. Any field/value pairs in the specified
		 * values HashMap will be written into the record with the specified record
		 * key, overwriting any existing values with the same field name.
		 * 
		 * @param table
		 *            The name of the table
		 * @param key
		 *            The record key of the record to write.
		 * @param values
		 *            A HashMap of field/value pairs to update in the record
		 */
		@Override
		public Status update(String table, String key,
				Map<String, ByteIterator> values)   {
			Map<String, ByteIterator> record = new HashMap<>();
			Status found = read(table, key, null, record);
			if (!found.isOk()) {
				return found;
			}
			record.putAll(values);
			return insert(table, key, record);
		}
		/**
		 * update the database with the mapping key-ts
		 */
		public Status update(String key, ByteIterator value)  {
			return insert(key, value);
		}
		/**
		 * inserts the mapping key-ts
		 */
		public Status insert(String key, ByteIterator value)  {
			return client.put(key, value.toArray()) ? Status.OK : Status.ERROR;
		}
		/**
		 * read the database the value associated with the key
		 */
		public Status read(String key, Set<ByteIterator> values)
		{
			byte[] value = client.get(key);
			if (value == null) {
				return Status.NOT_FOUND;
			}
			values.add(new ByteArrayByteIterator(value));
			return Status.OK;
		}
		/**
		 * swap(key1, key2)
		 */

		public Status swap(String key1, String key2)
		{
			byte[] value1 = client.get(key1);
			byte[] value2 = client.get(key2);
			if (value1 == null || value2 == null) {
				return Status.NOT_FOUND;
			}
			return client.put(key1, value2) && client.put(key2, value1) ? Status.OK : Status.ERROR;
		}

		/**
		 * rotx(keys)
		 * @param keys to read
		 */
		public Status rotx(Set<String> keys, Map<String,ByteIterator> values)
		{
			for (String key : keys) {
				byte[] value = client.get(key);
				if (value == null) {
					return Status.NOT_FOUND;
				}
				values.put(key, new ByteArrayByteIterator(value));
			}
			return Status.OK;
		}

		/**
		 * Writes a record's fields and their bytes as one DKVF value.
		 */
		private static byte[] toBytes(Map<String, ByteIterator> values) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				for (Map.Entry<String, ByteIterator> field : values.entrySet()) {
					byte[] value = field.getValue().toArray();
					out.writeUTF(field.getKey());
					out.writeInt(value.length);
					out.write(value);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return bytes.toByteArray();
		}

		/**
		 * Puts the fields of a record written by {@link #toBytes(Map)} into result, only those
		 * in fields unless fields is null.
		 */
		private static void fromBytes(byte[] record, Set<String> fields, Map<String, ByteIterator> result) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
			try {
				while (in.available() > 0) {
					String field = in.readUTF();
					byte[] value = new byte[in.readInt()];
					in.readFully(value);
					if (fields == null || fields.contains(field)) {
						result.put(field, new ByteArrayByteIterator(value));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

}
