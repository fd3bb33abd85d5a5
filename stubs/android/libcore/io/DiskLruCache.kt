// Stand-in for libcore.io.DiskLruCache: the same class served as com.jakewharton:disklrucache.
package libcore.io

typealias DiskLruCache = com.jakewharton.disklrucache.DiskLruCache
