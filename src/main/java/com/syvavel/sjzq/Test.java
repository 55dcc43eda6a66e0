/*
 * Sorts a small string map by key, prints each entry, and defines static helpers that call a
 * Supplier and a one-method interface.
 */
package com.syvavel.sjzq;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class Test {
	public static void main(String[] args) {
		final HashMap<String, String> map = new HashMap<>();
		map.put("1", "1");
		map.put("34", "34");
		map.put("3", "3");
		map.put("11", "11");
		map.put("2", "2");
		// sort entries by key (string order) and keep that order
		final Map<String, String> collect = map.entrySet().stream()
				.sorted((o1, o2) -> o1.getKey().compareTo(o2.getKey()))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (s, s2) -> s, LinkedHashMap::new));

		// The order is lexicographic by String.compareTo, so the keys print as 1, 11, 2, 3, 34.
		// The merge lambda never fires, because keys taken from a map are unique.
		final Test t = new Test();
		collect.entrySet().forEach(t::print);
	}

	public void print(Map.Entry<String, String> entry) {
		System.out.println("print => " + entry);
	}

	/**
	 * Calls the supplier exactly once, prints the object it returns, and returns that same object.
	 */
	static Test shit(Supplier<Test> s) {
		final Test test = s.get();
		System.out.println("test => " + test);
		return test;
	}

	static interface A {
		String result(int i);
	}

	/**
	 * Calls a.result with the fixed argument 6 and drops the returned string.
	 */
	static void shita(A a) {
		a.result(6);
	}

	/**
	 * Has the same shape as A.result, so Test::aaaa fits where an A is expected. For example, 6
	 * prints and returns "test6".
	 */
	static String aaaa(int i) {
		System.out.println("test" + i);
		return "test" + i;
	}
}
