/*
 * Stand-in for libiconv: ZBar's decoder needs iconv, so the app loads the library before
 * scanning. The ZBar replacement in stubs/ needs nothing from it; this empty library lets
 * System.loadLibrary("iconv") succeed on the JVM.
 */
int iconv_stand_in(void) { return 0; }
