package com.zenrovan.emvqr.entities;

import com.zenrovan.emvqr.enums.Tag;
import com.zenrovan.emvqr.exceptions.ConflictingTagException;
import com.zenrovan.emvqr.exceptions.InvalidValueException;
import com.zenrovan.emvqr.exceptions.MissingTagException;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tag-value entries of one level of an EMV QR payload (the root or a template), checked against its known tags. */
public abstract class AbstractMerchantEntity<T extends Enum<T> & Tag> implements Serializable
{
    private final Class<T> tagType;
    private final String name;
    private final String rootTag;
    private final Map<String, Serializable> map = new LinkedHashMap<>();

    protected AbstractMerchantEntity(Class<T> tagType, String name, String rootTag)
    {
        this.tagType = tagType;
        this.name = name;
        this.rootTag = rootTag;
    }

    public Map<String, Serializable> getMap() { return map; }

    public String getRootTag() { return rootTag; }

    public void setValue(String tag, Serializable value)
    {
        map.put(tag, value);
    }

    public String getTagValue(T tag)
    {
        Serializable value = map.get(tag.getTag());
        return value instanceof String ? (String) value : null;
    }

    /** The text values whose tags lie from fromTag to toTag (two-digit tags, both ends included). */
    protected Map<String, String> parseValues(String fromTag, String toTag)
    {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, Serializable> entry : map.entrySet())
        {
            if (entry.getKey().compareTo(fromTag) >= 0 && entry.getKey().compareTo(toTag) <= 0 && entry.getValue() instanceof String)
            {
                values.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return values;
    }

    /** Each mandatory known tag is present, and each known tag's text value matches its pattern. */
    public void validate() throws ConflictingTagException, InvalidValueException, MissingTagException
    {
        if (tagType == null)
        {
            return;
        }
        for (T tag : tagType.getEnumConstants())
        {
            Serializable value = map.get(tag.getTag());
            if (value == null)
            {
                if (tag.isMandatory())
                {
                    throw new MissingTagException(rootTag != null ? rootTag + tag.getTag() : tag.getTag());
                }
            }
            else if (value instanceof String && !tag.getPattern().matcher((String) value).matches())
            {
                throw new InvalidValueException(tag.getTag());
            }
        }
    }
}
