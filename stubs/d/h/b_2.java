/*
 * Stand-in for an obfuscated helper class that IndexCollectFragment creates and never uses: only
 * its no-argument constructor is called.
 */
package d.h;

public class b_2 {
}
