/*
 * Empty marker class with no state or behavior beyond its no-argument constructor.
 */
package fragment;

/**
 * 空的标记类
 */
public class TitleTag {

    public TitleTag(){

    }
}
