/*
 * Contract for a paged result: paging flags plus the list of items on the page.
 */
package response;

import java.util.List;

/**
 * 结果类型标记
 *
 */
public interface ResultMarker<T> {

    boolean hasMore();

    boolean hasNoMore();

    boolean isFirstPage();

    boolean isLastPage();

    List<T> getData();
}
