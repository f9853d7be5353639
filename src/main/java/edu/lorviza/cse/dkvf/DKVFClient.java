package edu.lorviza.cse.dkvf;

import java.util.SortedMap;

/**
 * The client side of a DKVF key-value store, as DKVFDriver runs it. A concrete client has a
 * public constructor that takes its {@link edu.lorviza.cse.dkvf.config.ConfigReader}.
 */
public abstract class DKVFClient {
		/**
		 * Puts value under key, in place of any value the key had.
		 * 
		 * @return false when the store reports a failure
		 */
		public abstract boolean put(String key, byte[] value);

		/**
		 * @return the value under key, or null when the key has none
		 */
		public abstract byte[] get(String key);

		/**
		 * Removes key and its value.
		 * 
		 * @return false when the store reports a failure
		 */
		public abstract boolean delete(String key);

		/**
		 * @return at most count key/value pairs whose keys are not below startKey, in key order
		 */
		public abstract SortedMap<String, byte[]> scan(String startKey, int count);

}
