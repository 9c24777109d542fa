package response;

/**
 * 结果类型标记
 *
 */
public interface ResultMarker<T> {

}
