/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package model;

public interface ByteConverter {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}
