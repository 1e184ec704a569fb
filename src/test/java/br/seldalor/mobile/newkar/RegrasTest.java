package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.embarcadero.javaandroid.DSRESTConnection;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: the Brazilian formats, the dates and the choice of server. */
@RunWith(RobolectricTestRunner.class)
public class RegrasTest {

	@Test
	public void valoresNoFormatoBrasileiro() {
		// FormataMoeda may put a non-breaking space after "R$", so it is turned into a plain space
		// before comparing.
		assertEquals("R$ 1.234,56", Funcoes.FormataMoeda(1234.56).replace('\u00a0', ' '));
		assertEquals("1.234,50", Funcoes.FormataValor(1234.5, 2));
		// Quantities are shown without decimals and read back without the grouping dot.
		assertEquals("1.200", Funcoes.FormataValor(1200, 0));
		// parteInteira drops the fraction instead of rounding: 12.9 gives 12.
		assertEquals(12, Funcoes.parteInteira(12.9));
	}

	@Test
	public void datasDaTelaEDoBanco() {
		// GravaData turns dd/MM/yyyy into yyyyMMdd, AcertaData turns it back, and AcertaDataInsert
		// gives yyyy-MM-dd.
		assertEquals("20260305", Funcoes.GravaData("05/03/2026"));
		assertEquals("05/03/2026", Funcoes.AcertaData("20260305"));
		assertEquals("2026-03-05", Funcoes.AcertaDataInsert("20260305"));
		// 2028 is a leap year and 2027 is not. A day or month without its leading zero is refused.
		assertTrue(Funcoes.isDateValid("29/02/2028"));
		assertFalse(Funcoes.isDateValid("29/02/2027"));
		assertFalse(Funcoes.isDateValid("5/3/2026"));
		Calendar dia = Calendar.getInstance();
		// The date is exactly 101 days before today, so both counters must read 101 whenever the
		// test runs.
		dia.add(Calendar.DAY_OF_MONTH, -101);
		String data = new SimpleDateFormat("dd/MM/yyyy").format(dia.getTime());
		assertEquals(101, Funcoes.DiasUltimaAtualizacao(data));
		assertEquals(101.0, Funcoes.DiasAtraso(data), 0);
		// "INICIAL", the date of a user who has never synced, counts as more than 100 days old.
		assertTrue(Funcoes.DiasUltimaAtualizacao("INICIAL") > 100);
	}

	@Test
	public void conexaoPassaAoServidorSeguinteQuandoOPreferidoNaoResponde() throws Exception {
		Ambiente.abreNewkar();
		// Nothing listens on the first server (127.0.0.1 8211), the preferred one of a new user.
		ServerSocket segundo = new ServerSocket(8212, 1, InetAddress.getByName("127.0.0.1"));
		DSRESTConnection conn = Funcoes.getConnection(RuntimeEnvironment.getApplication(), 2000);
		assertEquals("127.0.0.1", conn.getHost());
		assertEquals(8212, conn.getPort());
		// With the second server closed, neither port has a listener.
		segundo.close();
		// None answers: the preferred one, so the call fails as a DBXException.
		assertEquals(8211, Funcoes.getConnection(RuntimeEnvironment.getApplication(), 2000).getPort());
	}
}
