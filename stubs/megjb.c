/* Stand-in for the billing SDK's native library libmegjb.so: it holds nothing and only has to load. */
int megjb_stand_in;
