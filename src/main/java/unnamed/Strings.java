/*
 * Builds a tree of string constants whose values come from calls to StringDecoder.decode, each
 * given two byte arrays, rather than from literals. The top level has three values and seven
 * groups, A to G, each with its own value0 and a nested Entries interface; GroupH has three values
 * and no nested interface. Because the initializers are method calls, the fields are not
 * compile-time constants and are never inlined into callers. The first read of a field runs the
 * initializers of the interface that declares it, in textual order. There are no methods, and the
 * only shared state is the decoded strings.
 */
package unnamed;

/**
 * Initializing Strings does not initialize any nested interface, and reading a nested field does
 * not initialize Strings. An exception from decode in any initializer surfaces as
 * ExceptionInInitializerError on the first read of that interface; every later read of the same
 * interface fails with NoClassDefFoundError.
 */
public interface Strings {
	// encoded string constants, decoded when the interface is initialized
	public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
	/**
	 * Both arrays are created inline for each call and are not held by any field in this file.
	 */
	public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
	public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
	
	/**
	 * Names repeat across levels, so only the qualified path tells them apart. For example,
	 * Strings.GroupA.value0 and Strings.GroupA.GroupAEntries.value0 are different fields. Inside
	 * GroupA, an unqualified value0 means GroupA's own field and hides Strings.value0.
	 */
	public interface GroupA {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		/**
		 * A member interface is implicitly static, so reading a field here decodes only this
		 * interface's two values and leaves GroupA.value0 uninitialized.
		 */
		public interface GroupAEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * Same shape as GroupA, except that GroupBEntries holds three values, value0 to value2.
	 */
	public interface GroupB {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		public interface GroupBEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * Same shape as GroupB, with three entry values.
	 */
	public interface GroupC {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		public interface GroupCEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * GroupDEntries holds eight values, value0 to value7. Reading any one of them decodes all
	 * eight.
	 */
	public interface GroupD {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		public interface GroupDEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value3 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value4 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value5 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value6 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value7 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * GroupEEntries holds a single value, so first use of this group costs at most two decode
	 * calls, one per interface.
	 */
	public interface GroupE {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		public interface GroupEEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * The largest group: GroupFEntries holds fifty-four values, value0 to value53.
	 */
	public interface GroupF {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		/**
		 * A single read, such as GroupFEntries.value7, runs all fifty-four decode calls in order
		 * from value0 up. A failure in any one of them makes the whole interface unusable.
		 */
		public interface GroupFEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value3 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value4 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value5 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value6 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value7 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value8 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value9 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value10 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value11 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value12 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value13 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value14 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value15 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value16 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value17 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value18 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value19 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value20 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value21 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value22 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value23 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value24 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value25 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value26 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value27 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value28 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value29 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value30 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value31 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value32 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value33 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value34 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value35 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value36 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value37 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value38 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value39 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value40 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value41 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value42 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value43 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value44 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value45 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value46 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value47 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value48 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value49 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value50 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value51 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value52 = StringDecoder.decode(new byte[] {},new byte[] {});
			/**
			 * The index runs without gaps, so a new entry appended here would be value54. An
			 * initializer that reads an earlier field sees it already set; one that reads a later
			 * field of this same interface sees null.
			 */
			public static final String value53 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * GroupGEntries holds four values, value0 to value3.
	 */
	public interface GroupG {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		
		/**
		 * As with the other Entries interfaces, this one initializes independently of GroupG and
		 * Strings.
		 */
		public interface GroupGEntries {
			public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
			public static final String value3 = StringDecoder.decode(new byte[] {},new byte[] {});
		}
	}
	
	/**
	 * Unlike the groups above, GroupH holds its three values directly. Reading any of them decodes
	 * all three, and no nested interface is involved.
	 */
	public interface GroupH {
		public static final String value0 = StringDecoder.decode(new byte[] {},new byte[] {});
		public static final String value1 = StringDecoder.decode(new byte[] {},new byte[] {});
		/**
		 * The last initializer in GroupH, so it runs after value0 and value1 on first access.
		 */
		public static final String value2 = StringDecoder.decode(new byte[] {},new byte[] {});
	}
}
