/*
 * Spring Boot entry point, used both as a runnable demo and as the configuration that the service
 * and repository tests load. main starts the context, saves two feedback records and prints the
 * first page of them. It then creates one i18n text and reads it back by language and owner.
 */
package org.gardavan.srvx;

import org.gardavan.srvx.domain.SrvxFeedback;
import org.gardavan.srvx.dto.SrvxI18nTextDto;
import org.gardavan.srvx.service.SrvxFeedbackService;
import org.gardavan.srvx.service.SrvxI18nTextService;
import org.gardavan.srvx.vo.PageVo;
import org.gardavan.srvx.vo.SrvxFeedbackQueryVo;
import org.gardavan.srvx.vo.SrvxFeedbackVo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller's application: it embeds the library on the embedded H2 database and uses its
 * services. The tests start from it as their Spring configuration.
 */
@SpringBootApplication
public class SrvxExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context, so the program ends after the demo instead of
        // staying up.
        try (ConfigurableApplicationContext context = SpringApplication.run(SrvxExample.class, args)) {
            SrvxFeedbackService feedbackService = context.getBean(SrvxFeedbackService.class);
            for (String category : new String[] {"bug", "idea"}) {
                SrvxFeedbackVo vo = new SrvxFeedbackVo();
                vo.setOwnerId("app-1");
                vo.setOwnerType("app");
                vo.setCategory(category);
                vo.setStatus(0);
                feedbackService.save(vo);
            }
            PageVo pageVo = new PageVo();
            pageVo.setPageNumber(1);
            pageVo.setPageSize(10);
            // An empty query filters nothing, so both saved records print, newest first by
            // default; page 1 is the first page.
            for (SrvxFeedback feedback : feedbackService.queryByPage(new SrvxFeedbackQueryVo(), pageVo)) {
                System.out.println("feedback " + feedback.getId() + " " + feedback.getCategory()
                    + " created " + feedback.getCreatedTime());
            }

            SrvxI18nTextService textService = context.getBean(SrvxI18nTextService.class);
            SrvxI18nTextDto dto = new SrvxI18nTextDto();
            dto.setOwnerId("app-1");
            dto.setOwnerType("app");
            dto.setLang("en");
            dto.setText("Hello");
            textService.create(dto);
            // Language comes first and owner id second, the same pair set on the DTO just above.
            SrvxI18nTextDto text = textService.get("en", "app-1");
            System.out.println("i18n text " + text.getId() + " [" + text.getLang() + "] " + text.getText());
        }
    }
}
