/*
 * Tests SrvxI18nTextService and its repository in the Spring context of SrvxExample. Texts are
 * created through the service, then read back by language and owner, updated, deleted, listed with
 * filters and paged. They are also found through the repository's finders, and each test's data is
 * rolled back.
 */
package org.gardavan.srvx.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.gardavan.srvx.SrvxExample;
import org.gardavan.srvx.domain.SrvxI18nText;
import org.gardavan.srvx.dto.SrvxI18nTextDto;
import org.gardavan.srvx.repository.SrvxI18nTextRepository;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = SrvxExample.class)
@Transactional
class SrvxI18nTextServiceTest {

    @Autowired
    SrvxI18nTextService service;

    @Autowired
    SrvxI18nTextRepository repository;

    private SrvxI18nTextDto create(String ownerId, String ownerType, String lang, String text) {
        SrvxI18nTextDto dto = new SrvxI18nTextDto();
        // The service assigns its own key, so this given id is not what gets stored, as the
        // 24-character check shows.
        dto.setId("given-id");
        dto.setOwnerId(ownerId);
        dto.setOwnerType(ownerType);
        dto.setLang(lang);
        dto.setText(text);
        service.create(dto);
        // Returned so a test can later pass the same DTO to delete.
        return dto;
    }

    private static List<String> texts(Collection<SrvxI18nTextDto> dtos) {
        return dtos.stream().map(SrvxI18nTextDto::getText).sorted().collect(Collectors.toList());
    }

    @Test
    void createThenGetByLanguageAndOwner() {
        create("o1", "menu", "en", "Hello");
        // Language first, then owner id.
        SrvxI18nTextDto got = service.get("en", "o1");
        assertEquals("Hello", got.getText());
        assertEquals("menu", got.getOwnerType());
        assertEquals(24, got.getId().length());
        SrvxI18nText stored = repository.findById(got.getId()).orElseThrow();
        assertNotNull(stored.getCreatedTime());
        assertEquals(stored.getCreatedTime(), stored.getLastModifiedTime());
        // No French text for o1 gives null.
        assertNull(service.get("fr", "o1"));
    }

    @Test
    void updateFindsByOwnerAndLanguageAndKeepsTheId() {
        create("o1", "menu", "en", "Hello");
        create("o1", "menu", "fr", "Bonjour");
        String id = service.get("en", "o1").getId();
        // No id or owner type is given: update locates the text by owner and language and keeps
        // its id.
        SrvxI18nTextDto dto = new SrvxI18nTextDto();
        dto.setOwnerId("o1");
        dto.setLang("en");
        dto.setText("Hi");
        service.update(dto);
        SrvxI18nTextDto got = service.get("en", "o1");
        assertEquals(id, got.getId());
        assertEquals("Hi", got.getText());
        // Only the English text changed.
        assertEquals("Bonjour", service.get("fr", "o1").getText());
    }

    @Test
    void deleteByLanguageAndOwnerOrByDto() {
        create("o1", "menu", "en", "Hello");
        SrvxI18nTextDto french = create("o1", "menu", "fr", "Bonjour");
        create("o2", "menu", "en", "Bye");
        service.delete("en", "o1");
        assertNull(repository.findByOwnerIdAndLang("o1", "en"));
        // Deleting by the DTO that create was given removes the French text, leaving only o2's.
        service.delete(french);
        assertEquals(List.of("Bye"), texts(service.list(null, null, null)));
    }

    @Test
    void listAppliesEachFilterAndIgnoresEmptyOnes() {
        create("o1", "menu", "en", "Hello world");
        create("o2", "menu", "fr", "Bonjour");
        create("o3", "title", "en", "World news");
        create("o4", "menu", "en", "Bye");
        // The parameters are language, owner type and a text fragment; null and empty ones are
        // ignored.
        assertEquals(4, service.list(null, "", null).size());
        assertEquals(List.of("Bye", "Hello world"), texts(service.list("en", "menu", "")));
        // "orld" is found inside both texts, and there is no owner-type filter.
        assertEquals(List.of("Hello world", "World news"), texts(service.list("en", null, "orld")));
    }

    @Test
    void pageListIsOneBasedNewestFirst() throws InterruptedException {
        for (String text : new String[] {"first", "second", "third"}) {
            create(text, "menu", "en", text);
            // A 5 ms pause makes the creation times differ, so newest-first order is fixed.
            Thread.sleep(5);
        }
        create("other", "title", "en", "other");
        // Page 1 of size 2 is the first page: it holds the two newest of the three English menu
        // texts, with the title text filtered out.
        Page<SrvxI18nTextDto> page = service.list(1, 2, "en", "menu", null);
        assertEquals(List.of("third", "second"),
            page.getContent().stream().map(SrvxI18nTextDto::getText).collect(Collectors.toList()));
        assertEquals(3, page.getTotalElements());
        assertEquals("first", service.list(2, 2, "en", "menu", null).getContent().get(0).getText());
    }

    @Test
    void repositoryLookups() {
        create("o1", "menu", "en", "Hello");
        create("o1", "menu", "fr", "Bonjour");
        create("o2", "menu", "en", "Help");
        create("o3", "title", "en", "Heading");
        assertEquals(2, repository.findByOwnerId("o1").size());
        assertEquals(2, repository.findByLangAndOwnerType("en", "menu").size());
        // "Hel%" acts as a LIKE pattern: Hello and Help match, while Heading is a title text.
        assertEquals(2, repository.findByLangAndOwnerTypeAndText("en", "menu", "Hel%").size());
        assertEquals("Heading", repository.findByOwnerType("title").get(0).getText());
        // Three menu texts: o1 in two languages, and o2.
        assertEquals(3, repository.findByOwnerType("menu").size());
    }
}
