package edu.lorviza.cse.dkvf.ycsbDriver;

import edu.lorviza.cse.dkvf.DKVFClient;
import edu.lorviza.cse.dkvf.config.ConfigReader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import unnamed.ByteIterator;
import unnamed.DBException;
import unnamed.Status;

/**
 * Every constructor and method here ends by throwing java.lang.Error, which is unchecked, so
 * callers see no Status value and no DBException from any of them.
 */
public class DKVFDriver {
		/**
		 * 
		 * DKVF database interface.
		 */

		DKVFClient client;
		public DKVFDriver() {
			// Construction always throws, so no instance can exist and the instance methods below
			// can only be reached through a subclass that overrides them.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tThe import com.yahoo cannot be resolved\n"
					+ "\tThe import com.yahoo cannot be resolved\n"
					+ "\tThe import com.yahoo cannot be resolved\n"
					+ "\tThe import com.yahoo cannot be resolved\n"
					+ "\tThe import com.yahoo cannot be resolved\n"
					+ "\tDB cannot be resolved to a type\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tThe method getProperties() is undefined for the type DKVFDriver\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tThe method runClient(ConfigReader, String) from the type DKVFDriver refers to the missing type DBException\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method delete(String, String) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method scan(String, String, int, Set<String>, Vector<HashMap<String,ByteIterator>>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method insert(String, String, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method read(String, String, Set<String>, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method update(String, String, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tByteArrayByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method rotx(Set<String>, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n");
		}

		/**
		 * initialize the driver
		 */
		public void init() throws DBException   {
			// Throws Error rather than the declared DBException, so a caller catching only
			// DBException will not stop this from propagating.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tThe method getProperties() is undefined for the type DKVFDriver\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tThe method runClient(ConfigReader, String) from the type DKVFDriver refers to the missing type DBException\n");
		}

		/**
		 * the driver to actually hook with a configuration, to run in DKVF and access a key value data store.
		 */
		private void runClient(ConfigReader conf, String name) throws DBException   {
			// Like init, this throws Error instead of the declared DBException, whatever
			// configuration or name is passed.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tDBException cannot be resolved to a type\n"
					+ "\tDBException cannot be resolved to a type\n");
		}
		/**
		 * Delete a record from the database.
		 * 
		 * @param table
		 *            The name of the table
		 * @param key
		 *            The record key of the record to delete.
		 */
		
		public Status delete(String table, String key)   {
			// No record is removed; the call always throws, whatever the table or key, including
			// null.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method delete(String, String) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tStatus cannot be resolved to a variable\n");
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
		public Status scan(String table, String startkey, int recordcount,
				Set<String> fields, Vector<HashMap<String, ByteIterator>> result)   {
			// Throws before touching result, so the caller's Vector keeps whatever entries it held
			// before the call, even when recordcount is zero.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method scan(String, String, int, Set<String>, Vector<HashMap<String,ByteIterator>>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n");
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
		public Status insert(String table, String key,
				Map<String, ByteIterator> values)   {
			// Throws before reading values, so an empty or null map has the same outcome as a full
			// one.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method insert(String, String, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n");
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
		public Status read(String table, String key, Set<String> fields,
				Map<String, ByteIterator> result)   {
			// Throws before writing into result, so the caller's map is left as it was.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method read(String, String, Set<String>, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n");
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
		public Status update(String table, String key,
				Map<String, ByteIterator> values)   {
			// Throws regardless of the values map, so no field is overwritten.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method update(String, String, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n");
		}
		/**
		 * update the database with the mapping key-ts
		 */
		public Status update(String key, ByteIterator value)  {
			// This two-argument overload throws just like the table-based update, so choosing
			// between them does not change the outcome.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n");
		}
		/**
		 * inserts the mapping key-ts
		 */
		public Status insert(String key, ByteIterator value)  {
			// Throws for every key and value, so a repeated key behaves the same as a new one.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tStatus cannot be resolved to a variable\n");
		}
		/**
		 * read the database the value associated with the key
		 */
		public Status read(String key, Set<ByteIterator> values)
		{
			// The values set is never filled, because the method throws before touching it.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n"
					+ "\tByteArrayByteIterator cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n");
		}
		/**
		 * swap(key1, key2)
		 */

		public Status swap(String key1, String key2)
		{
			// Throws whatever the two keys are, including when key1 and key2 are equal.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tStatus cannot be resolved to a variable\n");
		}

		/**
		 * rotx(keys)
		 * @param keys to read
		 */
		public Status rotx(Set<String> keys, Map<String,ByteIterator> values)
		{
			// Throws before reading keys or writing values, so an empty key set still ends in an
			// Error and never returns a Status.
			throw new Error("Unresolved compilation problems: \n"
					+ "\tStatus cannot be resolved to a type\n"
					+ "\tThe method rotx(Set<String>, Map<String,ByteIterator>) of type DKVFDriver must override or implement a supertype method\n"
					+ "\tByteIterator cannot be resolved to a type\n");
		}

}
